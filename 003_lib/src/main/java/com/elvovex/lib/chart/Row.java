/*
 * Stores one chart row: a label with a lazily formatted copy, a unit, and per-column values kept
 * in step with their display texts. Columns grow on demand when set, padded with zero and empty
 * text. Reads beyond the stored range return zero or an empty text rather than failing, while
 * negative columns throw.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.text.StringUtil;

final public class Row {

	/**
	 * Default palette of 20 colors; ChartData picks from it by list size modulo its length.
	 */
	public static final int[] COLORS = new int[]{
	    0xFF3366CC, 0xFFDC3912, 0xFFFF9900, 0xFF109618, 0xFF990099,
		0xFF3B3EAC, 0xFF0099C6, 0xFFDD4477, 0xFF66AA00, 0xFFB82E2E,
		0xFF316395, 0xFF994499, 0xFF22AA99, 0xFFAAAA11, 0xFF6633CC,
		0xFFE67300, 0xFF8B0707, 0xFF329262, 0xFF5574A6, 0xFF3B3EAC,
	};
	
	// number support
	private static final Number ZERO = 0;

	private int index;
	private String label;
	private String unit; // the data unit
	private Surface format;
	private final ObjectList values;
	private final ObjectList texts;
	
	private String cachedText;
	private CharSequence rendered = null;

	Row(int index, int seriesCount) {
		this.index = index;
		this.label = null;
		this.unit = null;
		this.format = null;
		values = new ObjectList(seriesCount);
		texts = new ObjectList(seriesCount);
	}

	public int getIndex() {
		return this.index;
	}

	public CharSequence getRendered() {
		// Compares references, not contents: the label is reformatted only when it is a different
		// object from the last one formatted, and setLabel clears cachedText to force that.
		if (label != cachedText) {
			cachedText = label;
			rendered = StringUtil.format(label);
		}
		return rendered;
	}

	
	public String getLabel() {
		return this.label;
	}
	
	public void setLabel(String label) {
		this.label = label;
		this.cachedText = null;
	}

	public String getUnit() {
		return this.unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Surface getFormat() {
		return format;
	}

	public Number getValue(int column) {
		if (column < 0) {
			throw new RuntimeBootException("Column needs to be >= 0 (was " + column + ").");

		} else if (column < values.size()) {
			// A column set to null returns null here, not ZERO.
			return (Number) values.get(column);
		}
		
		return ZERO;
	}

	/**
	 * The text of a column; columns never stored read as an empty text, negative columns throw.
	 */
	public String getText(int column) {
		if (column < 0) {
			throw new RuntimeBootException("Column needs to be >= 0 (was " + column + ").");

		} else if (column < values.size()) {
			// storeValue always grows texts and values together, so the values size bounds texts
			// too.
			return (String) texts.get(column);
		}
		
		return "";
	}

	public void setValue(int column, Number value) {
		storeValue(column, value);
	}

	private void storeValue(int column, Object value) {
		if (column < 0) {
			throw new RuntimeBootException("Column needs to be >= 0 (was " + column + ").");
		
		} else {
			// Pads every missing column up to the target: setting column 3 on an empty row yields
			// values [0, 0, 0, v] and texts ["", "", "", text].
			while (column >= values.size()) {
				values.add(ZERO);
				texts.add("");
			}

			values.set(column, value instanceof Number? (Number) value : null);
			if (value != null) {
				if (value instanceof Number) {
					Number number = (Number) value;
					// Infinities get a quoted infinity sign instead of Double's own text; NaN
					// matches neither and falls through to toString.
					if (number.doubleValue() == Double.POSITIVE_INFINITY) {
						// infinity
						texts.set(column, "\"\u221e\"");
					} else if (number.doubleValue() == Double.NEGATIVE_INFINITY) {
						// -infinity
						texts.set(column, "\"-\u221e\"");
					} else {
						// regular number
						texts.set(column, value.toString());
					}
				} else {
					// string text
					texts.set(column, (String) value);
				}
			} else {
				// place holder text
				texts.set(column, "");
			}
		}
	}

	@Override
	public String toString() {
		return getUnit();
	}

}
