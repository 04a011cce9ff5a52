package com.elvovex.lib.core.gui.style.content.box;

/**
 * The state (peer) of a framed cell.
 */
public interface CellState extends FrameState {

}
