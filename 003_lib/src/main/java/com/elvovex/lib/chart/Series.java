/*
 * Per-series display settings: a color fixed at construction, plus a name and width whose setters
 * return the series for chaining.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.bitmap.Surface;

public final class Series {

	private int color;
	private String name;
	private String tooltip;
	private Surface format;
	private int width;
	
	/**
	 * Width is left at 0 until setWidth is called.
	 */
	Series(int color) {
		this.color = color;
		this.name = null;
		this.tooltip = null;
		this.format = null;
	}
	
	public int getColor() {
		return color;
	}

	public String getName() {
		return name;
	}
	
	public Series setName(String name) {
		this.name = name;
		return this;
	}
	
	public Surface getFormat() {
		return format;
	}
	
	public int getWidth() {
		return width;
	}

	public Series setWidth(int width) {
		this.width = width;
		return this;
	}
	
}
