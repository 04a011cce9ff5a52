/*
 * Immutable x and y point. Every (0, 0) request returns the shared ORIGIN instance, including
 * defaultPoint and parse of null or "".
 */
package com.elvovex.lib.ui.layout3;

public final class Point2 {
	
	private static final Point2 ORIGIN = new Point2(0, 0);
	
	public static Point2 defaultPoint() {
		return of(0, 0);
	}
	
	public static Point2 of(int x, int y) {
		if (x == 0 && y == 0) {
			return ORIGIN;
		} else {
			return new Point2(x, y);
		}
	}
	
	public static Point2 parse(String str) {
		if (str == null || "".equals(str)) {
			return defaultPoint();
		} else {
			String[] part = str.split(",");
			// Expects "x,y", for example "12,-5" gives of(12, -5). A string without a comma throws
			// ArrayIndexOutOfBoundsException, and parts past the second are ignored.
			return of(Integer.parseInt(part[0]), Integer.parseInt(part[1]));
		}
	}
	
	private final int posX;
	private final int posY;
	
	private Point2(int posX, int posY) {
		this.posX = posX;
		this.posY = posY;
	}
	
	public int getX() {
		return posX;
	}
	
	public int getY() {
		return posY;
	}
	
}
