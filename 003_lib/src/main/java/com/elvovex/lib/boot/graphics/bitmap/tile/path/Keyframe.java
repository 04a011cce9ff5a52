/*
 * Indexed sequence of triangles, read through count and frameAt.
 */
package com.elvovex.lib.boot.graphics.bitmap.tile.path;

import com.elvovex.lib.geom.triangle.Triangle;

public interface Keyframe {

	public Triangle frameAt(int index);
	
	public int count();
	
}
