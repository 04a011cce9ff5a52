package com.elvovex.lib.core.gui.style.content.box;

import com.elvovex.lib.core.ui.toolkit.spi.state.Padding;

/**
 * The state (peer) of a text box: the padding around the box's text and child.
 */
public interface BoxState extends Padding {

}
