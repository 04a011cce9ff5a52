package com.elvovex.lib.ui.layout2;

/**
 * The status of the frame layout: the model of the scroll view that wraps the frame's menu items.
 */
public interface FrameState extends com.elvovex.lib.core.ui.toolkit.spi.state.Range {
	
	// defined by superclass
	
}
