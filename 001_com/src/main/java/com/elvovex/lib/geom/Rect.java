package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;

/**
 * A rectangle is a data container for a x,y,width and height integer values.
 * Use this data class for any value object/dto that references an area, 
 * e.g. region bounding box or shape of something, etc.
 * 
 */
public final class Rect implements RectValue {
	
	/**
	 * The Rect serializer using integer values.
	 */
	public static final AbstractCodec intSerializer = new RectSerializer();

	/**
	 * The Rect serializer using short values. 
	 */
	public static final AbstractCodec shortSerializer = new ShortRectSerializer();

	int x;
	int y;
	int width;
	int height;
	
	Rect() {
		// package scope only
	}
	
	/**
	 * Creates a rect with all four values set to the given value.
	 */
	public static Rect square(int size) {
		return of(size, size, size, size);
	}
	
	public static Rect of(int x, int y, int width, int height) {
		Rect rect = new Rect();
		rect.x = x;
		rect.y = y;
		rect.width = width;
		rect.height = height;
		return rect;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public boolean hasBounds(int x, int y, int width, int height) {
		return x == this.x && y == this.y && width == this.width && height == this.height;
	}

	/**
	 * Mixes the values by shifts, so different rects can collide, e.g. 0,1,0,0 and 0,0,0,1 both
	 * hash to 1; equals still tells them apart.
	 */
	@Override
	public int hashCode() {
		return ((x << 16) | y) ^ ((width << 16) | height);
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
			
		} else if (other instanceof Rect) {
			Rect rect = (Rect)other;
			return this.hasBounds(rect.x, rect.y, rect.width, rect.height);
			
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		// Comma-separated with no brackets, unlike the Point and Size formats.
		return x + "," + y + "," + width + "," + height;
	}

	/**
	 * Makes a full copy of this rectangle object. This copy can then be modified without affecting the original and vice-versa.
	 * 
	 * @return a real copy of this object.
	 */
	public Rect copy() {
		return Rect.of(x, y, width, height);
	}

	@Override
	public Object copyObject() {
		return this.copy();
	}

}
