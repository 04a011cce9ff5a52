/*
 * Holds the data behind a bar chart: a list of series, each with a color, a list of rows whose
 * values are indexed by series column, and a separate list of labelled data points with an
 * optional minimum and maximum. Colors for new series and rows cycle through Row.COLORS by the
 * current list size. Each row's storage starts at the series count at the moment addRow is called,
 * but grows as values are set.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.collection.ObjectList;

/**
 * A basic data set to create rows (bar) chart data rendering. NOT THREAD SAFE!!!
 */
public final class ChartData {

	private String title;
	private Surface surface;
	private final ObjectList points;
	private Number minimum;
	private Number maximum;
	private String subtitle;

	private final ObjectList series;
	private String label; // name of the label (or label title)
	private final ObjectList rows;


	public ChartData(int seriesCount, int rowCount) {
		this.title = null;
		this.surface = null;
		this.minimum = null;
		this.maximum = null;
		this.points = new ObjectList(8);
		this.subtitle = null;

		// create series
		series = new ObjectList(seriesCount);
		// The constructor already adds seriesCount series, each colored by its position; rows
		// start empty, with rowCount only sizing the list.
		for (int i = 0; i < seriesCount; i++) {
			addSeries();
		}

		label = null;
		
		rows = new ObjectList(rowCount);
	}

	public void setTitle(String newTitle) {
		title = newTitle;
	}

	public Number getMinimum() {
		return minimum;
	}
	
	public void setMinimum(Number value) {
		this.minimum = value;
	}

	public Number getMaximum() {
		return maximum;
	}
	
	public void setMaximum(Number value) {
		this.maximum = value;
	}

	public DataPoint getPoint(int index) {
		return (DataPoint) points.get(index);
	}

	public int getPointCount() {
		return points.size();
	}
	
	public void addPoint(Number value, String label, int color) {
		addPoint(value, label, color, null);
	}
	
	public void addPoint(Number value, String label, int color, Surface surface) {
		points.add(new DataPoint(value, label, color, surface));
	}
	
	public boolean hasValues() {
		int size = series.size();
		// Returns true at the first series that has a name, or that has both a non-zero color and
		// a format; a series whose color is 0 counts only when named.
		for (int i = 0; i < size; i++) {
			Series series = (Series) this.series.get(i);
			if (series != null) {
				if (series.getName() != null) {
					// non empty names: return if yes
					return true;
				} else if (series.getColor() != 0) {
					// all transparent data doesn't count
					if (series.getFormat() != null) {
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	public Series getSeries(int index) {
		return (Series) series.get(index);
	}
	
	public int getSeriesCount() {
		return series.size();
	}
	
	public Series addSeries() {
		// Series colors cycle: with 20 colors, the 21st series (size 20) gets 20 % 20 = 0, the
		// first color again.
		return addSeries(Row.COLORS[series.size() % Row.COLORS.length]);
	}
	
	public Series addSeries(int color) {
		Series newSeries = new Series(color);
		series.add(newSeries);
		return newSeries; 
	}

	public Row getRow(int index) {
		return (Row) rows.get(index);
	}

	public int getRowCount() {
		return rows.size();
	}

	public Row addRow() {
		return addRow(Row.COLORS[rows.size() % Row.COLORS.length]);
	}

	public Row addRow(int color) {
		// The color is passed into Row's index parameter, so Row.getIndex returns it.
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
