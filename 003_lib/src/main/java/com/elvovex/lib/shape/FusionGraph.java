/*
 * Node list of the graph that union builds from two polygons' vertices and edge intersection
 * points.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.collection.ObjectList;

final class FusionGraph {

	final ObjectList nodes;

	final Polygon2 polygon;
	
	FusionGraph(Polygon2 polygon, int capacity) {
		this.polygon = polygon;		
		this.nodes = new ObjectList(capacity);
	}
	
}
