/*
 * Receives the kind and the parsed width and height once a resize is confirmed.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.MediaKind;

public interface ResizeCallback {

	public void onResize(MediaKind kind, int width, int height);
	
}
