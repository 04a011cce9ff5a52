/*
 * Builds a vertical stack of five dropdowns, for the month, day, week, hour and minute
 * recurrences, and converts between their selections and a CronSchedule. Each dropdown lists its
 * recurrence type's getAll() values in array order. A selected index is therefore the position in
 * that array, and setSchedule uses a value's ordinal as that index. One shared CronFieldListener
 * reports every selection to the CronListener given through setListener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.schedule.CronSchedule;
import com.elvovex.lib.schedule.DayRecurrence;
import com.elvovex.lib.schedule.HourRecurrence;
import com.elvovex.lib.schedule.MinuteRecurrence;
import com.elvovex.lib.schedule.MonthRecurrence;
import com.elvovex.lib.schedule.WeekRecurrence;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class CronPanel extends CronView {

	private final WeightedLinearLayout container = UiFactory.newVerticalStripSized(5);
	private final Dropdown monthBox;
    private final Dropdown dayBox;
    private final Dropdown weekBox;
    private final Dropdown hourBox;
    private final Dropdown minuteBox;

    /**
     * Set by the owning CronEditor; CronFieldListener calls it with no null check, so it must be
     * set before the user selects anything.
     */
    CronListener listener;
    
    
    public CronPanel() {
    	this(Environment.DEFAULT);
    }
    
    public CronPanel(ViewCache cache) {
    	super(cache);
    	
    	// One instance serves all five boxes, so the receiver cannot tell which field changed.
    	CronFieldListener fieldListener = new CronFieldListener(this);
    	
        // month box
    	monthBox = new Dropdown(getContext().getCursorHandler(), MonthRecurrence.getAll().length);
        monthBox.setListener(fieldListener);
        // Each entry is the translated field label, ": " and the value's toString. Entries are
        // added in getAll() order, which is what lets a selected index map straight back to a
        // recurrence value; the other four boxes follow the same pattern.
        for (int i = 0; i < MonthRecurrence.getAll().length; i++) {
            monthBox.add(Messages.translate("CRONMonth[i18n]: CRON Month") + ": " + MonthRecurrence.getAll()[i].toString());
        }
        container.addChild(monthBox);

    	// day box
        dayBox = new Dropdown(getContext().getCursorHandler(), DayRecurrence.getAll().length);
        dayBox.setListener(fieldListener);
        for (int i = 0; i < DayRecurrence.getAll().length; i++) {
            dayBox.add(Messages.translate("CRONDay[i18n]: CRON Day") + ": " + DayRecurrence.getAll()[i].toString());
        }
        container.addChild(dayBox);
        
    	// week box
        weekBox = new Dropdown(getContext().getCursorHandler(), WeekRecurrence.getAll().length);
        weekBox.setListener(fieldListener);
        for (int i = 0; i < WeekRecurrence.getAll().length; i++) {
            weekBox.add(Messages.translate("CRONWeek[i18n]: CRON Week") + ": " + WeekRecurrence.getAll()[i].toString());
        }
        container.addChild(weekBox);
        
    	// hour box
        hourBox = new Dropdown(getContext().getCursorHandler(), HourRecurrence.getAll().length);
        hourBox.setListener(fieldListener);
        for (int i = 0; i < HourRecurrence.getAll().length; i++) {
            hourBox.add(Messages.translate("CRONHour[i18n]: CRON Hour") + ": " + HourRecurrence.getAll()[i].toString());
        }
        container.addChild(hourBox);
        
    	// minute box
        minuteBox = new Dropdown(getContext().getCursorHandler(), MinuteRecurrence.getAll().length);
        minuteBox.setListener(fieldListener);
        for (int i = 0; i < MinuteRecurrence.getAll().length; i++) {
            minuteBox.add(Messages.translate("CRONMinute[i18n]: CRON Minute") + ": " + MinuteRecurrence.getAll()[i].toString());
        }
        container.addChild(minuteBox);
    }

	@Override
	public Component getView() {
		return container;
	}

	@Override
	public void setListener(CronListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns null unless all five boxes have a selection (index 0 or higher). Otherwise each
	 * index picks the matching getAll() entry; for example, index 2 in hourBox adds
	 * HourRecurrence.getAll()[2].
	 */
	@Override
	public CronSchedule getSchedule() {
        if (monthBox.getSelectedIndex() >= 0 && dayBox.getSelectedIndex() >= 0 && weekBox.getSelectedIndex() >= 0 &&  hourBox.getSelectedIndex() >= 0 && minuteBox.getSelectedIndex() >= 0) {
            CronSchedule res = CronSchedule.create();
            res.add(MonthRecurrence.getAll()[monthBox.getSelectedIndex()]);
            res.add(DayRecurrence.getAll()[dayBox.getSelectedIndex()]);
            res.add(WeekRecurrence.getAll()[weekBox.getSelectedIndex()]);
            res.add(HourRecurrence.getAll()[hourBox.getSelectedIndex()]);
            res.add(MinuteRecurrence.getAll()[minuteBox.getSelectedIndex()]);
            return res;
        } else {
            return null;
        }
	}

	@Override
	public void setSchedule(CronSchedule cron) {
        // Selecting by ordinal() matches the list positions only because the boxes were filled
        // from getAll() in the same order. A null schedule sets every box to -1, which makes
        // getSchedule return null afterwards.
        if (cron != null) {
        	monthBox.setSelectedIndex(cron.getMonth().ordinal());
        	dayBox.setSelectedIndex(cron.getDay().ordinal());
        	weekBox.setSelectedIndex(cron.getWeek().ordinal());
        	hourBox.setSelectedIndex(cron.getHour().ordinal());
        	minuteBox.setSelectedIndex(cron.getMinute().ordinal());
        } else {
        	monthBox.setSelectedIndex(-1);
        	dayBox.setSelectedIndex(-1);
        	weekBox.setSelectedIndex(-1);
        	hourBox.setSelectedIndex(-1);
        	minuteBox.setSelectedIndex(-1);
        }
	}

}
