package com.elvovex.lib.shape;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.core.bitmap.geometry.mesh.Mesh;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.math.geometry.plane.Vector2;
import com.elvovex.lib.core.math.geometry.plane.mesh.Triangle;

/**
 * A rectangle shape with rounded corners.
 *
 */
final class RoundedRectangle extends VertexShape {
	
	
	/**
	 * Triangulation of the rounded rectangle, built on first request.
	 */
	private TriangleMesh outline;
	
	/**
	 * Radius of the rounded rectangle.
	 */
	private float radius;
	
	
	private RoundedRectangle(boolean fill, int points) {
		super(fill, points);
	}
	
	/**
	 * Creates a rounded rectangle at the given position with the given dimensions and the given radius, using one segment per corner.
	 */
	static RoundedRectangle create(float x, float y, float width, float height, float radius) {
		return create(1, x, y, width, height, radius);
	}	
	
    /**
     * @param approximation - how many segments in the rounded corners.
     */
    static RoundedRectangle create(int approximation, float x, float y, float width, float height, float radius) {
        // Rejects zero or negative counts, since each corner arc divides its quarter turn by the
        // segment count.
        if (approximation <= 0) throw new BootException2("Segments needs to be greater than 0.");
        
        // create vertices for rectangle
        final int cornerVertexCount = 4 * (approximation + 1);
        
        // create actual rounded rectangle
        RoundedRectangle rect = new RoundedRectangle(true, cornerVertexCount);
        rect.radius = radius;
        
        // add default vertices
        for (int i = 0; i < cornerVertexCount; i++) {
        	// Placeholder vertices only reserve the slots; layout then overwrites every one of
        	// them in place.
        	rect.addVertex(new Vector2());
        }
        
        // layout shape
        rect.layout(x, y, width, height, radius);
        
        // return the shape
        return rect;
    }
    
    public float getRadius() {
    	return radius;
    }
    
    void layout(float x, float y, float width, float height, float radius) {
    	// Layout skips all work when position, size and radius match the current values, so
    	// repeated calls with the same arguments are cheap.
    	if ((x != getMinX()) || (y != getMinY()) || (width != getWidth()) || (height != getHeight()) || (radius != getRadius())) {
        	// update radius
        	this.radius = radius;
        	
            float rx = radius;
            float ry = radius;
            
            // number of segments used for rounding each of the four corners
            int verticesForCorners = (getVertexCount() / 4) - 1;
            
            // corners starting with upper left and clock-wise
            int index = 0; // for outline
            float cornerX, cornerY;
            // corner 1 - upper left
            cornerX = x + rx;
            cornerY = y + ry;
            // The loop runs verticesForCorners + 1 times so each quarter arc includes both its
            // start and end angles.
            for (int i = 0; i <= verticesForCorners; i++) {
                // Angles are in radians, so adding i / segments of a quarter turn steps evenly
                // from pi to 3pi/2.
                float angle = 3.1415927F + (i * 1.5707964F / verticesForCorners); // from 180 to 270 degrees
                getVertex(index++).set(cornerX + MathUtil.cos(angle) * rx, cornerY + MathUtil.sin(angle) * ry);
            }
            // corner 2 - upper right
            cornerX = x + width - rx;
            cornerY = y + ry;
            for (int i = 0; i <= verticesForCorners; i++) {
                float angle = 4.712389F + (i * 1.5707964F / verticesForCorners); // from 270 to 360 degrees
                getVertex(index++).set(cornerX + MathUtil.cos(angle) * rx, cornerY + MathUtil.sin(angle) * ry);
            }
            // corner 3 - lower right
            cornerX = x + width - rx;
            cornerY = y + height - ry;
            for (int i = 0; i <= verticesForCorners; i++) {
                float angle = 0.0F + (i * 1.5707964F / verticesForCorners); // from 0 to 90 degrees
                getVertex(index++).set(cornerX + MathUtil.cos(angle) * rx, cornerY + MathUtil.sin(angle) * ry);
            }            
            // corner 4 - lower left
            cornerX = x + rx;
            cornerY = y + height - ry;
            for (int i = 0; i <= verticesForCorners; i++) {
                float angle = 1.5707964F + (i * 1.5707964F / verticesForCorners); // from 90 to 180 degrees
                getVertex(index++).set(cornerX + MathUtil.cos(angle) * rx, cornerY + MathUtil.sin(angle) * ry);
            }            
            
            // update bounding box
            updateBounds(x, x + width, y, y + height);
            
            // update outline if needed
            if (outline != null) {
                // Only the four inner corner points of the cached mesh move here; the arc vertices
                // are shared objects already updated above, so the mesh follows without
                // rebuilding.
                outline.getTriangle(0).a.set(x + rx, y + ry);
                outline.getTriangle(0).b.set(x + width - rx, y + ry);
                outline.getTriangle(1).b.set(x + width - rx, y + height - ry);
                outline.getTriangle(0).c.set(x + rx, y + height - ry);
                outline.setBounds(getMinX(), getMinY(), getMaxX(), getMaxY());
            }
        }
    }
    
	@Override
	public float perimeter() {
		return MathUtil.abs((2f * getWidth()) * getHeight());
	}
    
    @Override
    public TriangleMesh buildMesh() {
        // The mesh is built once and reused; later layout calls update it in place instead of
        // rebuilding it.
        if (outline == null) {
            // number of segments used for rounding each of the four corners
        	int index = 0;
            int verticesForCorners = (getVertexCount() / 4) - 1;
                
            float x = getMinX();
            float y = getMinY();
            float width = getWidth();
            float height = getHeight();
            float radiusX = radius;
            float radiusY = radius;
                
            // make sure our triangulation works
            Triangle[] triangulation = new Triangle[2 + getVertexCount() + 4];
            int triangle = 0;

            // centers
            Vector2 topLeft = 
            	new Vector2(x + radiusX, y + radiusY);
            Vector2 topRight = 
            	new Vector2(x + width - radiusX, y + radiusY);
            Vector2 bottomRight = 
            	new Vector2(x + width - radiusX, y + height - radiusY);
            Vector2 bottomLeft = 
            	new Vector2(x + radiusX, y + height - radiusY);
            // center rect
            triangulation[triangle++] = new Triangle(topLeft, topRight, bottomLeft);
            triangulation[triangle++] = new Triangle(topRight, bottomRight, bottomLeft);
        		
            // create fan to triangulate edge 1 - upper left
            for (int i = 0; i <= verticesForCorners; i++) {
                // Fan triangles join consecutive arc vertices to the corner's center, and the
                // index carries from one corner into the next.
                triangulation[triangle++] = new Triangle(getVertex(index), getVertex(index + 1), topLeft);
                index++; 
            }
            // This triangle bridges the end of one corner arc to the next corner's center,
            // covering the straight edge strip.
            triangulation[triangle++] = new Triangle(getVertex(index), topRight, topLeft);
            // create fan to triangulate edge 2 - upper right
            for (int i = 0; i <= verticesForCorners; i++) {
                triangulation[triangle++] = new Triangle(getVertex(index), getVertex(index + 1), topRight);
                index++; 
            }
            triangulation[triangle++] = new Triangle(getVertex(index), bottomRight, topRight);
            // create fan to triangulate edge 3 - lower right
            for (int i = 0; i <= verticesForCorners; i++) {
                triangulation[triangle++] = new Triangle(getVertex(index), getVertex(index + 1), bottomRight);
                index++; 
            }
            triangulation[triangle++] = new Triangle(getVertex(index), bottomLeft, bottomRight);
            // create fan to triangulate edge 4 - lower left
            for (int i = 0; i <= verticesForCorners; i++) {
                // The modulo wraps the last vertex back to vertex 0 so the final fan closes the
                // outline.
                triangulation[triangle++] = new Triangle(getVertex(index), getVertex((index + 1) % getVertexCount()), bottomLeft);
                index++; 
            }
            triangulation[triangle++] = new Triangle(getVertex(0), topLeft, bottomLeft);
            
            // populate the outline
            outline = new TriangleMesh(triangulation);
            outline.setBounds(getMinX(), getMinY(), getMaxX(), getMaxY());
        }
        // return the outline
    	return outline;
    }
    
    @Override
    public Mesh getMesh() {
    	return buildMesh();
    }
    	
}
