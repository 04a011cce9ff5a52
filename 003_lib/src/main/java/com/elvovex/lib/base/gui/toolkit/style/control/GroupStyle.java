package com.elvovex.lib.base.gui.toolkit.style.control;

import com.elvovex.lib.core.gui.toolkit.api.Grouping;

/**
 * The style (peer) of the layer that holds a radio group's items; refresh is called after the
 * layer is resized.
 */
public interface GroupStyle extends Grouping {

	void refresh();

}
