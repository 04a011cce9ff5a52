package com.elvovex.lib.boot.graphics.bitmap.tile.blend;

/** Returns a color blend for each pixel. */
public interface Blender {

	/** Returns ARGB value. */
	public int blend(float atX, float atY, float relativeToX, float relativeToY, float relativeToWidth, float relativeToHeight);

}
