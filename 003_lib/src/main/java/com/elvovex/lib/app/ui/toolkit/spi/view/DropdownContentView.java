package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.layout2.Frame;

/**
 * The view (peer) of the panel that a dropdown opens.
 */
public interface DropdownContentView extends Frame {

}
