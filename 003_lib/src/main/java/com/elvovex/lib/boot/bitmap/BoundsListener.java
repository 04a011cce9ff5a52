package com.elvovex.lib.boot.bitmap;

/**
 * The BoundsListener interface gets notified about changes of the display's offset and base size.
 */
public interface BoundsListener {
	
	/**
	 * This method gets called whenever the offset position or width and height of the
	 * display or frame were changed.
	 */
	public void onBoundsChanged(int offsetX, int offsetY, int baseWidth, int baseHeight);

}
