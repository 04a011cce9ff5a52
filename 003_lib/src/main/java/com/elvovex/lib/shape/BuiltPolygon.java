package com.elvovex.lib.shape;

import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

/**
 * Polygon made by PolygonBuilder.build() over the builder's own point list.
 */
final class BuiltPolygon extends Polygon2 {

	private Polygon mesh;

	BuiltPolygon(boolean closed, ObjectList points) {
		super(closed, points);
	}

	@Override
	public float getLength() {
		// Twice the area, as the other polygons.
		return MathUtil.abs(2 * signedArea());
	}

	@Override
	public Path getOutline() {
		// Triangulated once and reused.
		if (mesh == null) {
			mesh = triangulate();
		}
		return mesh;
	}

	@Override
	public Keyframe frames() {
		return getOutline();
	}

}
