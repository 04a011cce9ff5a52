/*
 * Display settings for one chart series: a color fixed at construction, plus a name and a width
 * that can be set fluently. Caption and format start as null and width as 0.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.core.bitmap.Drawable;

/**
 * Details for a specific chart series.
 *
 */
public final class Series {
	
	
	private int color;
	private String name;
	private String caption;

	private Drawable format;

	private int width;
	
	/**
	 * Chart.addSeries picks this color from the row palette, cycling by series index.
	 */
	Series(int color) {
		this.color = color;
		this.name = null; 
		this.caption = null;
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
	
	public Drawable getFormat() {
		return format;
	}
	
	public int getWidth() {
		return width;
	}
	
	/**
	 * Sets the width individual for the series.
	 */
	public Series setWidth(int width) {
		this.width = width;
		return this;
	}
	
	
}
