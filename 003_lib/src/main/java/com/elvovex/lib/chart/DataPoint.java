/*
 * Read-only value, label and index for one point added through ChartData.addPoint.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.bitmap.Surface;

final public class DataPoint {

	private Number value;
	private String label;
	private Surface format;
	private int index;
	
	/**
	 * addPoint passes its color argument in here as index.
	 */
	DataPoint(Number value, String label, int index, Surface format) {
		this.value = value;
		this.label = label;
		this.index = index;
		this.format = format;
	}

	public Number getValue() {
		return this.value;
	}

	public String getLabel() {
		return this.label;
	}
	
	public int getIndex() {
		return this.index;
	}
	
}
