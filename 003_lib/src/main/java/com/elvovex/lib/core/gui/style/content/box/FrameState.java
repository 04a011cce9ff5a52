package com.elvovex.lib.core.gui.style.content.box;

import com.elvovex.lib.core.ui.toolkit.spi.state.Margins;

/**
 * The state (peer) of a framed box: the frame widths around the box's child.
 */
public interface FrameState extends Margins {

}
