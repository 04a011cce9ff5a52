package com.elvovex.lib.ui.layout2;

/**
 * A frame that provides a body listener.
 */
public interface FrameBody extends Frame {
	
	/**
	 * Returns the body listener.
	 */
	public FrameFocusListener getBody();
	
}
