/*
 * A chart row holding one number per column and a parallel list of display texts, plus an optional
 * value string whose rich-text parse is cached. Writing a column pads both lists with empty
 * entries up to that index, so reads past the written range return 0 or an empty string instead of
 * failing. The palette holds the default colors.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.core.bitmap.Drawable;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.text.RichText;

/**
 * A data row of a chart with one cell per column.
 *  
 *
 */
public final class Row {

	
	public static final int[] palette = new int[] {
			0xFF3366CC, 
			0xFFDC3912, 
			0xFFFF9900, 
			0xFF109618, 
			0xFF990099, 
			0xFF3B3EAC, 
			0xFF0099C6, 
			0xFFDD4477, 
			0xFF66AA00, 
			0xFFB82E2E, 
			0xFF316395, 
			0xFF994499, 
			0xFF22AA99, 
			0xFFAAAA11, 
			0xFF6633CC, 
			0xFFE67300, 
			0xFF8B0707, 
			0xFF329262, 
			0xFF5574A6, 
			0xFF3B3EAC}; 
	
	
	/**
	 * Shared filler for columns that were never written, and the result of getNumber past the end.
	 */
	private static final Number EMPTY = 0;
	
	private int size;
	
	private String value;
	private String note;
	private Drawable format;

	private final List2 cells;
	private final List2 texts;

	private String cache;
	private CharSequence formatted = null;
	
	
	Row(int size, int columns) {
		this.size = size;
		
		this.value = null;
		this.note = null;
		this.format = null;
		
		this.cells = new List2(columns);
		this.texts = new List2(columns);
	}
	
	public int getSize() {
		return size;
	}
	
	public CharSequence getFormattedValue() {
		// re-format only when the value instance changed
		if (value != cache) {
			// The check compares references, so a different String instance with the same text is
			// parsed again, while repeated calls with the same instance reuse formatted.
			cache = value;
			formatted = RichText.parse(value);
		}
		return formatted;
	}
	
	public String getValue() {
		return value;
	}	
	
	public void setValue(String value) {
		this.value = value;
		// Dropping the cached reference means any non-null value set here is parsed anew on the
		// next getFormattedValue call.
		cache = null;
	}
	
	public String getNote() {
		return note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public Drawable getFormat() {
		return format;
	}
	
	public String getText(int column) {
		if (column < 0) {
			throw new BootException2("Column needs to be >= 0 (was " + column + ").");
		}
		// setCell always grows cells and texts together, so the size of cells also bounds the
		// texts list.
		if (column < cells.size()) {
			return (String) texts.get(column);
		} else {
			return "";
		}
	}
	
	public Number getNumber(int column) {
		if (column < 0) {
			throw new BootException2("Column needs to be >= 0 (was " + column + ").");
		}
		if (column < cells.size()) {
			return (Number) cells.get(column);
		} else {
			return Row.EMPTY;
		}
	}
	
	public void setNumber(int column, Number value) {
		setCell(column, value);
	}
	
	private void setCell(int column, Object value) {
		if (column < 0) {
			throw new BootException2("Column needs to be >= 0 (was " + column + ").");
		}
		// Example: with 2 cells, setting column 4 first appends columns 2, 3 and 4 as 0 and "",
		// then overwrites column 4.
		while (column >= cells.size()) {
			// we need to add to keep the list size
			cells.add(Row.EMPTY);
			texts.add("");
		}
		cells.set(column, (value instanceof Number ? (Number) value : null));
		if (value != null) {
			if (value instanceof Number) {
				Number r = (Number) value;
				// Infinite numbers get a quoted infinity-sign text instead of Double's own
				// "Infinity" form; other numbers use toString, and a null value leaves an empty
				// text.
				if (r.doubleValue() == Double.POSITIVE_INFINITY) {
					texts.set(column, "\"\u221E\"");
				} else if (r.doubleValue() == Double.NEGATIVE_INFINITY) {
					texts.set(column, "\"-\u221E\"");
				} else {
					texts.set(column, value.toString());
				}
			} else {
				texts.set(column, (String) value);
			}
		} else {
			texts.set(column, "");
		}
	}
	
}
