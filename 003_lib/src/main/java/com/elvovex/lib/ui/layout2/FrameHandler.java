package com.elvovex.lib.ui.layout2;

/**
 * The toolbar of the frame layout.
 */
public interface FrameHandler extends com.elvovex.lib.ui.toolkit.RichModel {
	
	/**
	 * Called on hover.
	 */
	public void onHover();
	
}
