package com.elvovex.lib.ui.layout3;

/**
 * Space kept free on the four sides of a box: left, right, top and bottom.
 */
public final class Insets {

	private static final Insets NONE = new Insets(0, 0, 0, 0);

	/**
	 * Zero on every side; the shared instance.
	 */
	public static Insets none() {
		return NONE;
	}

	/**
	 * The same value on all four sides.
	 */
	public static Insets of(int value) {
		return of(value, value, value, value);
	}

	/**
	 * Only all zero reuses the shared instance.
	 */
	public static Insets of(int left, int right, int top, int bottom) {
		if (left == 0 && right == 0 && top == 0 && bottom == 0) {
			return NONE;
		} else {
			return new Insets(left, right, top, bottom);
		}
	}

	/**
	 * Expects "left,right,top,bottom", e.g. "2,2,4,4", or one value for all sides; null or empty
	 * yields none.
	 */
	public static Insets parse(String str) {
		if (str == null || "".equals(str)) {
			return none();
		} else {
			String[] part = str.split(",");
			if (part.length == 1) {
				return of(Integer.parseInt(part[0].trim()));
			}
			return of(Integer.parseInt(part[0].trim()), Integer.parseInt(part[1].trim()),
					Integer.parseInt(part[2].trim()), Integer.parseInt(part[3].trim()));
		}
	}

	private final int left;
	private final int right;
	private final int top;
	private final int bottom;

	private Insets(int left, int right, int top, int bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}

	public int getTop() {
		return top;
	}

	public int getBottom() {
		return bottom;
	}

}
