package com.elvovex.lib.core.spi.view;

/**
 * The view (peer) of a slider whose knob is dragged along slots; gives the size of one slot.
 */
public interface DragSliderPeer extends SliderPeer {

	int getSlotSize();

}
