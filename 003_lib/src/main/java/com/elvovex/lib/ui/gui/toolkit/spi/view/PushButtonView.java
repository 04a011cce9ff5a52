package com.elvovex.lib.ui.gui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of a captioned push button.
 */
public interface PushButtonView extends IndexedModel {

}
