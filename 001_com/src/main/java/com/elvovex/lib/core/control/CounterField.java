package com.elvovex.lib.core.control;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gui.container.LongFormatter;

/**
 * Text label showing one number through a formatter; setValue updates the shown text. The minimum
 * and maximum are kept as given (the value is not clamped to them).
 */
public class CounterField extends TextValue {

	private final LongFormatter formatter;
	private final long minimum;
	private final long maximum;
	private long value;

	/**
	 * Counter starting at the minimum.
	 */
	public CounterField(LongFormatter formatter, long minimum, long maximum) {
		this(formatter, minimum, minimum, maximum);
	}

	public CounterField(LongFormatter formatter, long value, long minimum, long maximum) {
		this.formatter = formatter;
		this.minimum = minimum;
		this.maximum = maximum;
		setValue(value);
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
		setText(formatter.format(value));
	}

	public long getMinimum() {
		return minimum;
	}

	public long getMaximum() {
		return maximum;
	}

}
