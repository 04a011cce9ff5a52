/*
 * Holder for a marker's value, label, size and surface format with no setters; only code in this
 * package can construct it.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.bitmap.Surface;

/** 
 * Represents a marker with an annotation in a chart.
 * 
 */
public final class Marker {
	
	
	private Number value;
	private String label;
	private Surface format;
	private int size;

	Marker(Number value, String label, int size, Surface format) {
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
