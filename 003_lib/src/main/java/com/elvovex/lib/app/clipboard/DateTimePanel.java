/*
 * Lays out day, month and year dropdowns side by side and converts their selections to and from a
 * CalendarTime. Index 0 of each box is a placeholder ("dd", "mm", "yyyy"), so isValid treats a
 * placeholder selection as incomplete. The year list stays empty until setSize fills it. Each box
 * has its own listener that forwards to the FileViewListener set through setListener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.logging.Log;

public class DateTimePanel extends FileView {

	private WeightedLinearLayout container;
    private Dropdown dayBox;
    private Dropdown monthBox;
    private Dropdown yearBox;
    /**
     * First listed year, set by setSize; every year-to-index conversion below depends on it.
     */
    private int minYear = Integer.MIN_VALUE;

    FileViewListener listener;
	
	public DateTimePanel() {
		this(Environment.DEFAULT);
	}
		
	public DateTimePanel(ViewCache cache) {
		super(cache);
		
    	container = UiFactory.newHorizontalStripSized(3);

    	// day
    	dayBox = new Dropdown(getContext().getCursorHandler(), 32);
    	dayBox.setListener(new DayChangeListener(this));
    	dayBox.add("dd");
    	// Days 1 to 31 follow the placeholder, so the selected index equals the day number; the
    	// month box works the same way for months 1 to 12.
    	for (int i = 1; i <= 31; i++) {
    		dayBox.add(String.valueOf(i));
    	}
    	container.addChild(UiFactory.newRelativeWidth(dayBox, 85));
    	
    	// month
    	monthBox = new Dropdown(getContext().getCursorHandler(), 13);
    	monthBox.setListener(new MonthChangeListener(this));
    	monthBox.add("mm");
    	for (int i = 1; i <= 12; i++) {
    		monthBox.add(String.valueOf(i));
    	}
    	container.addChild(UiFactory.newRelativeWidth(monthBox, 85));

    	// year
    	yearBox = new Dropdown(getContext().getCursorHandler(), 251);
    	yearBox.setListener(new YearChangeListener(this));
    	// Only the placeholder is added here; the years are added by setSize.
    	yearBox.add("yyyy");
    	container.addWeighted(UiFactory.newRelativeWidth(yearBox, 100));
	}
	
	@Override
	public Component getView() {
		return container;
	}

	@Override
	public void setListener(FileViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Removes every entry after the placeholder, then appends minYear through maxYear. For
	 * example, 2000..2002 gives indices 1, 2 and 3; if minYear is greater than maxYear, only the
	 * placeholder remains.
	 */
	@Override
    public void setSize(int minYear, int maxYear) {
		this.minYear = minYear;
		// prepare years: first we remove the old ones (except select)...
		while (yearBox.getCount() > 1) {
			yearBox.remove(yearBox.getCount() - 1);
		}
		
		// now add the new range...
    	for (int i = minYear; i <= maxYear; i++) {
    		yearBox.add(String.valueOf(i));
    	}
    }

	public boolean isValid() {
		return dayBox.getSelectedIndex() >= 1 && monthBox.getSelectedIndex() >= 1 && yearBox.getSelectedIndex() >= 1;  
	}
	
	@Override
	public CalendarTime getView2() {
    	if (isValid()) {
    		int day = dayBox.getSelectedIndex();
    		int month = monthBox.getSelectedIndex();
    		// Index 1 is minYear, so with minYear 2000, index 3 gives 2002.
    		int year = yearBox.getSelectedIndex() + minYear - 1;
    		// Day-month combinations such as 31 and 2 are left to CalendarTime.of; if it throws, a
    		// warning is logged and null is returned.
    		try {
    			return CalendarTime.of(year, month, day);
    		} catch (Exception e) {
    			Log.warn(e, "Error parsing time.");
    			return null;
    		}
    	} else {
    		return null;
    	}
	}
		
	@Override
	public void setView(CalendarTime value) {
    	if (value != null) {
    		dayBox.setSelectedIndex(value.getDay());
    		monthBox.setSelectedIndex(value.getMonth());
    		int year = value.getYear();
    		// Clamps the year into the listed range, whose last entry is minYear + getCount() - 2.
    		// For example, with 2000..2002 (count 4), a value of 2010 selects 2002 at index 3.
    		if (year < minYear) {
    			year = minYear;
    		} else if (year > (minYear + yearBox.getCount() - 2)) { 
    			year = minYear + yearBox.getCount() - 2;
    		}
    		yearBox.setSelectedIndex(year - minYear + 1);
    	} else {
    		// A null value resets all three boxes to their placeholders, so isValid becomes false.
    		dayBox.setSelectedIndex(0);
    		monthBox.setSelectedIndex(0);
    		yearBox.setSelectedIndex(0);
    	}
	}
	
}
