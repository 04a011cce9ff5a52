/*
 * Shows day, month and year as three choice boxes in a horizontal panel. Index 0 of each box is a
 * placeholder meaning unset, so for day and month the index equals the value. setRange fills the
 * year box, and year index i stands for yearStart + i - 1. Each box's change listener calls
 * listener.onSelected. getDate returns null if any box is unset or Date.of throws; setDate clamps
 * the year into the offered range.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.kit.mvc.Context;
import com.elvovex.lib.ui.kit.mvc.Contexts;
import com.elvovex.lib.ui.kit.widget.Widget;
import com.elvovex.lib.ui.kit.widget.input.basic.ChoiceBox;
import com.elvovex.lib.ui.kit.widget.layout.Panel;
import com.elvovex.lib.ui.time.calendar.Date;

/**
 * The date selector implementation.
 */
public class DateSelectorImpl extends DateSelectorBase {

	private Panel panel;

	private ChoiceBox dayField;
	private ChoiceBox monthField;
	private ChoiceBox yearField;

	/**
	 * Until setRange runs, the year box holds only its placeholder, so isValid is false and
	 * getDate never reads this value.
	 */
	private int yearStart = Integer.MIN_VALUE;

	public DateSelectorImpl() {
		this(Contexts.DEFAULT);
	}

	public DateSelectorImpl(Context context) {
		super(context);

		panel = Components.createHorizontal(3);

		// Capacity 32 holds the placeholder plus days 1 to 31.
		dayField = new ChoiceBox(getContext().getChoiceStyle(), 32);
		dayField.setListener(new DayChangeListener(this));
		dayField.add("dd");
		for (int i = 1; i <= 31; i++) {
			dayField.add(String.valueOf(i));
		}
		panel.add(Components.createLine(dayField, 85));

		// Capacity 13 holds the placeholder plus months 1 to 12.
		monthField = new ChoiceBox(getContext().getChoiceStyle(), 13);
		monthField.setListener(new MonthChangeListener(this));
		monthField.add("mm");
		for (int i = 1; i <= 12; i++) {
			monthField.add(String.valueOf(i));
		}
		panel.add(Components.createLine(monthField, 85));

		// Capacity 251 leaves room for the placeholder plus 250 years.
		yearField = new ChoiceBox(getContext().getChoiceStyle(), 251);
		yearField.setListener(new YearChangeListener(this));
		yearField.add("yyyy");
		panel.addLast(Components.createLine(yearField, 100));
	}

	@Override
	public Widget getComponent() {
		return panel;
	}

	/**
	 * The day, month and year change listeners call this without a null check, so it must be set
	 * before any box changes.
	 */
	SelectionListener listener;
	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	public void setRange(int startYear, int endYear) {
		this.yearStart = startYear;

		// reset
		while (yearField.size() > 1) {
			// Removes from the end down to the placeholder, so setRange can be called again to
			// replace the years.
			yearField.removeAt(yearField.size() - 1);
		}

		// add years
		int year = startYear;
		// Inclusive range. For example, setRange(2000, 2010) adds 11 years at indexes 1 to 11; if
		// endYear is below startYear, no years are added.
		while (year <= endYear) {
			yearField.add(String.valueOf(year));
			year++;
		}
	}

	public boolean isValid() {
		return (dayField.getSelected() >= 1 && monthField.getSelected() >= 1 && yearField.getSelected() >= 1);
	}

	public Date getDate() {
		if (isValid()) {
			// obtain values
			int day = dayField.getSelected();
			int month = monthField.getSelected();
			// For example, with yearStart 2000 the year at index 3 is 2000 + 3 - 1 = 2002.
			int year = yearField.getSelected() + yearStart - 1;

			// check
			try {
				// If Date.of throws for this combination, the error is logged at debug level and
				// null is returned.
				return Date.of(year, month, day);
			} catch (Exception e) {
				Log.LOGGER.debug("Error parsing time.", e);
				return null;
			}
		} else {
			return null;
		}
	}

	public void setDate(Date date) {
		if (date != null) {
			// Day and month are used directly as indexes, because index n holds the value n.
			dayField.setSelected(date.getDay());
			monthField.setSelected(date.getMonth());

			int year = date.getYear();
			// Clamps into the range; the last year sits at index size()-1, so it equals yearStart
			// + size - 2. With range 2000 to 2010 the size is 12, so 2015 becomes 2010 and is
			// selected at index 11.
			if (year < yearStart) {
				year = yearStart;
			} else if (year > yearStart + yearField.size() - 2) {
				year = yearStart + yearField.size() - 2;
			}
			yearField.setSelected(year - yearStart + 1);
		} else {
			// clear
			dayField.setSelected(0);
			// Index 0 in each box is the placeholder, so a null date leaves all three boxes unset.
			monthField.setSelected(0);
			yearField.setSelected(0);
		}
	}

}
