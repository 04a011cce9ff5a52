/*
 * One vertex or intersection point in the union graph; neighbors link adjacent nodes both ways,
 * and order stays -1 until the outline walk reaches it.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.collection.ObjectList;

final class FusionNode {

	final Point2D point;

	final ObjectList neighbors;
	
	int order;
	
	final Polygon2 owner;
	
	FusionNode(Polygon2 owner, Point2D point) {
		this.owner = owner;
		this.neighbors = new ObjectList(2);
		this.order = -1;
		this.point = point;
	}
	
}
