package com.elvovex.lib.core.gui.style.content.box;

/**
 * The state (peer) of a framed panel.
 */
public interface PanelState extends FrameState {

}
