package com.elvovex.lib.ui.layout2;

/**
 * The status of the frame layout.
 */
public interface FrameState extends com.elvovex.lib.ui.toolkit.RichModel {
	
	// defined by superclass
	
}
