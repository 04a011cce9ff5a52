/*
 * Mutable rectangle stored as four int edges and compared on all four values. Its int and short
 * serializers read the fields directly, and get returns a copy.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.loader.AbstractSerializer;

public final class Rect implements RectType {
	
	// Serialization
	
	public static final AbstractSerializer intSerializer = new RectIntSerializer();
	
	public static final AbstractSerializer shortSerializer = new RectShortSerializer();
	
	// Data
	
	int left;
	int top;
	int right;
	int bottom;
	
	// Constructors

	Rect() {
	}

	// Methods
	
	public static Rect square(int size) {
		// Sets every edge to size, so square(5) is the rectangle 5,5,5,5.
		return Rect.of(size, size, size, size);
	}

	public static Rect of(int left, int top, int right, int bottom) {
		Rect rect = new Rect();
		rect.left = left;
		rect.top = top;
		rect.right = right;
		rect.bottom = bottom;
		return rect;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getRight() {
		return right;
	}

	public int getBottom() {
		return bottom;
	}
	
	@Override
	public int hashCode() {
		// Packs left over top and right over bottom, then XORs the two: of(1,2,3,4) gives 0x10002
		// ^ 0x30004 = 0x20006. A negative top or bottom sign-extends and fills the high half.
		return (((left << 16) | top) ^ ((right << 16) | bottom));
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) return false;
		if (o instanceof Rect) {
			Rect other = (Rect)o;
			return matches(other.left, other.top, other.right, other.bottom);
		}
		return false;
	}

	public boolean matches(int left, int top, int right, int bottom) {
		return (left == this.left && top == this.top && right == this.right && bottom == this.bottom);
	}
	
	@Override
	public String toString() {
		return left + "," + top + "," + right + "," + bottom;
	}

	public Rect copy() {
		return Rect.of(left, top, right, bottom);
	}

	@Override
	public Object get() {
		return copy();
	}
	
}
