package com.elvovex.lib.core.gui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of a Slider3: sizes and draws the component; it adds nothing to IndexedModel.
 */
public interface ViewPanel extends IndexedModel {

}
