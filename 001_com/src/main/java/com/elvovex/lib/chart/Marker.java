package com.elvovex.lib.chart;

import com.elvovex.lib.boot.core.bitmap.Drawable;

/** 
 * Represents a marker with an annotation in a chart.
 * 
 */
public final class Marker {
	
	
	private Number value;
	private String label;
	private Drawable format;
	private int size;

	Marker(Number value, String label, int size, Drawable format) {
		this.value = value;
		this.label = label;
		this.size = size;
		this.format = format;
	}
	
	public Number getValue() {
		return value;
	}
	
	public String getLabel() {
		return label;
	}
	
	public int getSize() {
		return size;
	}
	
	
}
