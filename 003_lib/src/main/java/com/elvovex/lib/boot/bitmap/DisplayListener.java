package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * The DisplayListener gets notified about display size changes and renderer events.
 */
public interface DisplayListener {

	/**
	 * This method gets called whenever the width and height of the
	 * display or frame were changed.
	 * Note that the width and height may not be the base width and height
	 * as from the display but rather correspond to the effective size
	 * after screen mode change.
	 */
	public void onSizeChanged(int width, int height);
	
	/**
	 * Tells the listener about an event from a renderer.
	 * @param event The renderer reporting the event.
	 */
	public void receiveEvent(Renderer event);

}
