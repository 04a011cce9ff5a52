package com.elvovex.lib.shape;

import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.geom.triangle.Triangle;

/*
 * Represents a circular polyline path.
 */
public final class Circle extends Polygon2 {
	
	private Polygon polygon;
	
	/**
	 * Vertex count is fixed at construction; create fills in exactly that many points.
	 */
	private Circle(boolean closed, int vertices) {
		super(closed, vertices);
	}
	
	/**
	 * Creates a circle with the given number of vertices, starting at the right center going clockwise.
	 * 
	 * (x, y) marks the top left of the box enclosing this circle. (width, height) denotes the dimension of the box.
	 */
    public static Circle create(int vertexCount, float x, float y, float width, float height) {
    	Circle circle = new Circle(true, vertexCount);
        for (int i = 0; i < vertexCount; i++) {
        	circle.addVertex(new Point2D());
        }
        circle.setBounds2(x, y, width, height);
        return circle;
    }
    
    /* unsafe, internal */
    void setBounds2(float x, float y, float width, float height) {
    	// Skips all work when the box is unchanged, which matters because cached circles are reset
    	// on every draw.
    	if (x != getLeft() || y != getTop() || width != getWidth() || height != getHeight()) {
	    	// calculate the points along the ellipse
    		final int count = getVertexCount();
    		int index = 0;
			float centerX = x + width / 2.0f;
			float radiusX = width / 2.0f;
			float centerY = y + height / 2.0f;
			float radiusY = height / 2.0f;
	        for (int i = 0; i < count; i++) {
	        	// One full turn split evenly; with 16 vertices each step is about 0.39 radians.
	        	float angle = i * 6.2831855F / count;
	        	getVertex(index++).set(
					centerX + MathUtil.cos(angle) * radiusX,
					centerY + MathUtil.sin(angle) * radiusY
	        	);
	        }
	        
	        // set bounds
	        setBounds(x, x + width, y, y + height);
    	
	        // The outline shares vertex objects with this circle, so only the shared center point
	        // and the box need updating.
	        if (polygon != null) {
	        	// adjust the center piece for this change
	        	polygon.frameAt(0).first.set(centerX, centerY);
	        	// also update outline's bounding box
	        	polygon.setBounds(getLeft(), getTop(), getRight(), getBottom());
	        }
    	}
    }

	@Override
	public float getLength() {
		// Twice the area, as Rectangle2/RoundedRectangle: 2 * PI * (w/2) * (h/2).
		return MathUtil.abs((float)Math.PI * getWidth() * getHeight() / 2f);
	}
	
	@Override
	public Path getOutline() {
		// Built once and reused; every triangle shares one center point and two neighboring
		// vertices, so later vertex moves show up in it.
		if (polygon == null) {
			Point2D center = new Point2D(getCenterX(), getCenterY());
			Triangle[] edges = new Triangle[getVertexCount()];
			for (int i = 0; i < edges.length; i++) {
				// The modulo closes the fan: the last triangle joins the last vertex back to
				// vertex 0.
				edges[i] = new Triangle(center, getVertex(i), getVertex((i + 1) % getVertexCount()));
			}
			polygon = new Polygon(edges);
			polygon.setBounds(getLeft(), getTop(), getRight(), getBottom());
		}
		return polygon;
	}
	
    @Override
    public Keyframe frames() {
		return getOutline();
	}

}
