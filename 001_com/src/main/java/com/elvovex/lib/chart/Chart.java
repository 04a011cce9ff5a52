package com.elvovex.lib.chart;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.collection.ObjectList;

public final class Chart {

	
	// global options
	
	private String title = null;
	private Surface axis = null; 

	private Number min = null;
	private Number max = null;
	private final ObjectList markers = new ObjectList(8);
	private String subtitle = null;
	
	// series entries
	private final ObjectList series;
	
	// remaining options
	private String footer;
	
	// row entries
	private final ObjectList rows;

	
	/**
	 * Constructs a chart with series and rows.
	 * @param series how many series in the chart.
	 * @param rows initial capacity for the rows in the chart.
	 */
	public Chart(int series, int rows) {
		// Each series gets a palette color chosen by its position.
		this.series = new ObjectList(series);
		for (int i = 0; i < series; i++) {
			addSeries();
		}
		this.footer = null;
		this.rows = new ObjectList(rows);
	}
	

	// global options
	
	public void setTitle(String title) {
		this.title = title;
	}

	public Number getMin() {
		return min;
	}
	
	public void setMin(Number min) {
		this.min = min;
	}
	
	public Number getMax() {
		return max;
	}
	
	public void setMax(Number max) {
		this.max = max;
	}
	
	public DataPoint getMarker(int index) {
		return (DataPoint) markers.get(index);
	}
	
	public int getMarkerCount() {
		return markers.size();
	}
	
	public void addMarker(Number value, String label, int color) {
		addMarker(value, label, color, null);
	}
	
	public void addMarker(Number value, String label, int color, Surface style) {
		markers.add(new DataPoint(value, label, color, style));
	}
	
	/**
	 * Returns whether we have data to produce an output with actual columns.
	 */
	public boolean hasData() {
		int n = this.series.size();
		for (int i = 0; i < n; i++) {
			Series series = (Series) this.series.get(i);
			// A series counts as data when it has a name, or when it has both a non-zero color and
			// a format.
			if ((series != null) && ((series.getName() != null) || ((series.getColor() != 0) && (series.getFormat() != null)))) {
				return true;
			}
		}
		// no good series found - no approach without anything
		return false;
	}	
	
	
	// series entries
	
	public Series getSeries(int index) {
		return (Series) this.series.get(index);
	}
	
	public int getSeriesCount() {
		return this.series.size();
	}
	
	public Series addSeries() {
		// Colors repeat once the palette runs out; the 21st series reuses the first color.
		return addSeries(Row.COLORS[series.size() % Row.COLORS.length]);
	}
	
	public Series addSeries(int color) {
		Series series = new Series(color);
		this.series.add(series);
		return series;
	}
	

	// row entries
	
	public Row getRow(int index) {
		return (Row) this.rows.get(index);
	}
	
	public int getRowCount() {
		return this.rows.size();
	}
	
	/**
	 * Adds a new line entry (data) to the chart.
	 * @return new line which can be used to be populate with data.
	 */
	public Row addRow() {
		// Row colors cycle through the palette by row count, independent of the series colors.
		return addRow(Row.COLORS[rows.size() % Row.COLORS.length]);
	}
	
	/**
	 * Adds a new line entry (data) to the chart.
	 * @param color color of the line.
	 * @return new line which can be used to be populate with data.
	 */
	public Row addRow(int color) {
		// The series count only sets the initial capacity of the row's cells.
		Row row = new Row(color, getSeriesCount());
		rows.add(row);
		return row;
	}
	
	/**
	 * Removes all (data) rows from the chart.
	 */
	public void clearRows() {
		rows.clear();
	}
	
	
}
