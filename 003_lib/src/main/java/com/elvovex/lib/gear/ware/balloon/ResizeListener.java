/*
 * Resize request taking a media kind, width and height.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.MediaKind;

public interface ResizeListener {

	public void resize(MediaKind kind, int width, int height);
	
}
