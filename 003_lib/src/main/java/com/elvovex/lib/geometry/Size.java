/*
 * Mutable width and height pair with value equality, an area product and a WxH string form. Its
 * int and short serializers touch the fields directly, and get returns a copy.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.Hash;

public final class Size implements SizeType {

	// Serialization
	
	public static final AbstractSerializer intSerializer = new SizeIntSerializer();
	
	public static final AbstractSerializer shortSerializer = new SizeShortSerializer();
	
	// Data
	
	int width;
	int height;
	
	// Constructors

	Size() {
	}
	
	// Methods
	
	public static Size origin() {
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
	
	/**
	 * Changes this size in place and returns it for chaining.
	 */
	public Size setSize(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}
		
	public int area() {
		// Plain int product: of(4, 5) gives 20, and a zero side gives 0.
		return width * height;
	}
	
	@Override
	public int hashCode() {
		return Hash.hashPair(width, height);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
		if (o instanceof Size) {
			Size other = (Size)o;
			return hasSize(other.width, other.height);
		}
		return false;
	}

	public boolean hasSize(int width, int height) {
		return (width == this.width && height == this.height);
	}
	
	@Override
	public String toString() {
		return width + "x" + height;
	}

	public Size copy() {
		return of(width, height);
	}

	@Override
	public Object get() {
		// Returns a new Size, so the supplier's caller cannot change this one.
		return copy();
	}

}
