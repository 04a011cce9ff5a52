/*
 * Outline that also supplies its area as a Polygon mesh.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.shape.Polygon;
import com.elvovex.lib.boot.base.draw.Outline;

public interface Shape extends Outline {

	public Polygon getMesh();
	
}
