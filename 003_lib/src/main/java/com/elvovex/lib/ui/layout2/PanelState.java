package com.elvovex.lib.ui.layout2;

/**
 * The detail state of a screen panel.
 */
public interface PanelState extends FrameState {

	// defined by superclass
	
}
