package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.math.HashUtil;

/**
 * <p>A size is a data container for a width and height integer values.</p>
 * 
 * <p>Use this data class for any value object/dto that references a width and height, 
 * e.g. region bounding box or size of something, etc.</p>
 * 
 */
public final class Size implements SizeValue {
	
	/**
	 * The Size serializer using integer values.
	 */
	public static final AbstractCodec intSerializer = new SizeSerializer();

	/**
	 * The Size serializer using short values. 
	 */
	public static final AbstractCodec shortSerializer = new ShortSizeSerializer();

	/**
	 * Mutable through setSize; a Size inside a hashed collection must not be resized.
	 */
	int width;
	int height;
	
	Size() {
		// package scope only
	}
	
	public static Size zero() {
		return of(0, 0);
	}

	public static Size of(int width, int height) {
		Size size = new Size();
		size.width = width;
		size.height = height;
		return size;
	}

	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public Size setSize(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}
	
	/**
	 * Computed in int, so large sizes overflow, e.g. 50000x50000 wraps to a negative value.
	 */
	public int area() {
		return width * height;
	}
	
	@Override
	public int hashCode() {
		return HashUtil.hash(width, height);
	}
	
	/**
	 * Equality compares width and height only, consistent with hashCode.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
			
		} else if (other instanceof Size) {
			Size size = (Size)other;
			return this.hasSize(size.width, size.height);
			
		} else {
			return false;
		}
	}
	
	public boolean hasSize(int width, int height) {
		return width == this.width && height == this.height;
	}
	
	@Override
	public String toString() {
		return width + "x" + height;
	}
	
	/**
	 * Makes a full copy of this size object. This copy can then be modified without affecting the original and vice-versa.
	 * 
	 * @return a real copy of this object.
	 */
	public Size copy() {
		return Size.of(width, height);
	}

	@Override
	public Object copyObject() {
		return this.copy();
	}

}
