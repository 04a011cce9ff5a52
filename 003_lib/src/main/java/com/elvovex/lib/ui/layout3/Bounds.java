/*
 * Immutable width and height pair built through of or parse. Any request for Integer.MAX_VALUE in
 * both axes returns the one shared DEFAULT instance, and so does parse of null or "".
 */
package com.elvovex.lib.ui.layout3;

public final class Bounds {
	
	private static final Bounds DEFAULT = new Bounds(Integer.MAX_VALUE, Integer.MAX_VALUE);
	
	public static Bounds defaultInstance() {
		return of(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}
	
	public static Bounds of(int width, int height) {
		if (width == Integer.MAX_VALUE && height == Integer.MAX_VALUE) {
			return DEFAULT;
		} else {
			return new Bounds(width, height);
		}
	}
	
	public static Bounds parse(String str) {
		if (str == null || "".equals(str)) {
			return defaultInstance();
		} else {
			String[] part = str.split(",");
			// Reads "width,height", for example "320,200" gives of(320, 200). Parts past the
			// second are ignored, a missing second part throws ArrayIndexOutOfBoundsException, and
			// spaces make parseInt throw.
			return of(Integer.parseInt(part[0]), Integer.parseInt(part[1]));
		}
	}
	
	private final int width;
	private final int height;
	
	private Bounds(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
}
