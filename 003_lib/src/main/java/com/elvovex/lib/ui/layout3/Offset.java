/*
 * Immutable dx and dy pair. Every zero request shares the ZERO instance, including parse of null
 * or "".
 */
package com.elvovex.lib.ui.layout3;

public final class Offset {

	private static final Offset ZERO = new Offset(0, 0);
	
	public static Offset zero() {
		return of(0, 0);
	}
	
	public static Offset of(int dx, int dy) {
		if (dx == 0 && dy == 0) {
			return ZERO;
		} else {
			return new Offset(dx, dy);
		}
	}
	
	public static Offset parse(String str) {
		if (str == null || "".equals(str)) {
			return zero();
		} else {
			String[] part = str.split(",");
			// Expects "dx,dy", for example "-4,6" gives of(-4, 6). Extra parts are dropped, and a
			// missing part throws ArrayIndexOutOfBoundsException.
			return of(Integer.parseInt(part[0]), Integer.parseInt(part[1]));
		}
	}
	
	private final int dx;
	private final int dy;
	
	private Offset(int dx, int dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public int getDx() {
		return dx;
	}

	public int getDy() {
		return dy;
	}

}
