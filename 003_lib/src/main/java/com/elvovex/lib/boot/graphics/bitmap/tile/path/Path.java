/*
 * Indexed sequence of points, each with a Phase and a segment flag; it also provides Bounds and a
 * Keyframe.
 */
package com.elvovex.lib.boot.graphics.bitmap.tile.path;

import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.boot.bitmap.Bounds;

public interface Path extends Bounds {

	public Point2D pointAt(int index);	

	public Phase phaseAt(int index);

	public boolean hasSegment(int index);
	
	public int size();	

	public Keyframe frames();
	
}
