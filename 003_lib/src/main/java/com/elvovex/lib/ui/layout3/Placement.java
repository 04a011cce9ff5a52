/*
 * Holds a horizontal and vertical placement plus an x and y offset, parsed from text like
 * "l,t,4,8". Null or empty text gives CENTER, MIDDLE, 0, 0. Unlike the other layout values here,
 * of always builds a new instance and the fields are not final, since setHorizontal changes
 * horizontal in place.
 */
package com.elvovex.lib.ui.layout3;

import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class Placement {
	
	public static Placement defaultPlacement() {
		return of(HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE, 0, 0);
	}
	
	public static Placement of(HorizontalPlacement horizontal, VerticalPlacement vertical, int offsetX, int offsetY) {
		return new Placement(horizontal, vertical, offsetX, offsetY);
	}
	
	public static Placement parse(String str) {
		if (str == null || "".equals(str)) {
			return defaultPlacement();
		} else {
			// Needs four comma-separated parts, for example "R,b,0,-2" gives RIGHT, BOTTOM, 0, -2.
			// Fewer parts throw ArrayIndexOutOfBoundsException, and non-numeric offsets throw
			// NumberFormatException.
			String[] part = str.split(",");
			HorizontalPlacement horizontal = parseHorizontalPlacement(part[0]);
			VerticalPlacement vertical = parseVerticalPlacement(part[1]);
			return of(horizontal, vertical, Integer.parseInt(part[2]), Integer.parseInt(part[3]));
		}
	}
	
	private static HorizontalPlacement parseHorizontalPlacement(String part) {
		// Only the first character counts, in either case, so "left" and "Lx" both give LEFT. An
		// empty part throws StringIndexOutOfBoundsException, and any other letter reaches the
		// RuntimeBootException below.
		switch (part.charAt(0)) {
			case 'L': case 'l': return HorizontalPlacement.LEFT;
			case 'C': case 'c': return HorizontalPlacement.CENTER;
			case 'R': case 'r': return HorizontalPlacement.RIGHT;
			
			case 'F': case 'f': return HorizontalPlacement.FILL_X;
		}
		throw new RuntimeBootException("Placement no implemented: " + part);
	}
	
	private static VerticalPlacement parseVerticalPlacement(String part) {
		// The vertical letters are B, M, T and F, so a horizontal letter such as "c" in the second
		// part throws RuntimeBootException.
		switch (part.charAt(0)) {
			case 'B': case 'b': return VerticalPlacement.BOTTOM;
			case 'M': case 'm': return VerticalPlacement.MIDDLE;
			case 'T': case 't': return VerticalPlacement.TOP;
			
			case 'F': case 'f': return VerticalPlacement.FILL_Y;
		}
		throw new RuntimeBootException("Placement no implemented: " + part);
	}
	
	private HorizontalPlacement horizontal;
	private VerticalPlacement vertical;
	private int offsetX;
	private int offsetY;

	private Placement(HorizontalPlacement horizontal, VerticalPlacement vertical, int offsetX, int offsetY) {
		this.horizontal = horizontal;
		this.vertical = vertical;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	public HorizontalPlacement getHorizontal() {
		return horizontal;
	}

	public void setHorizontal(HorizontalPlacement horizontal) {
		this.horizontal = horizontal;
	}

	public VerticalPlacement getVertical() {
		return vertical;
	}
	
	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}
	
}
