package com.elvovex.lib.core.ui.toolkit.model.scroll;

import com.elvovex.lib.base.gui.toolkit.style.control.ScrollModel;

/**
 * The model (peer) of a scroll view; tells whether content smaller than the viewport is stretched
 * to fill it.
 */
public interface ScrollContent extends ScrollModel {

	boolean isFillViewport();

}
