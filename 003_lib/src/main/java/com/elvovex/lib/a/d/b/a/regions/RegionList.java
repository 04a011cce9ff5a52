/*
 * RegionList is a sequence of Point2 vertices held in an ObjectList. Its constructor is
 * package-private, so lists come from the serializers here, which add the points. buildShape turns
 * each point into a Size and feeds a PolygonBuilder sized to the point count. getShape builds a
 * new closed polygon on every call.
 */
package com.elvovex.lib.a.d.b.a.regions;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.shape.Polygon2;
import com.elvovex.lib.shape.PolygonBuilder;
import com.elvovex.lib.geometry.Point2;

/**
 * Represents a list of points that make up a region.
 */
public final class RegionList {
	
	public static final AbstractSerializer SERIALIZER = new RegionListSerializer();
	public static final AbstractSerializer COMPACT_SERIALIZER = new RegionListFastSerializer();

	final ObjectList items;
	
	RegionList(int capacity) {
		items = new ObjectList(capacity);
	}

	public Point2 get(int index) {
		return (Point2)items.get(index);
	}
	
	public int size() {
		return items.size;
	}
	
	public Polygon2 buildShape(boolean closed) {
		PolygonBuilder builder = PolygonBuilder.create(this.size(), closed);
		for (int i = 0; i < this.size(); i++) {
			builder.addPoint(this.get(i).toSize());
		}
		return builder.build();
	}
	
	private Point2 cache = null;
	
	public Polygon2 getShape() {
		return buildShape(true);
	}
	
}
