package com.elvovex.lib.schedule;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale.clock.Weekday;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.text.Messages;

/**
 * <p>A Schedule that can be used to decide if a specific date and time occurs within the
 * timeframe it covers.</p>
 * 
 * <p>Days are provided with a resolution of a year (month/day), weekdays with a resolution of a week and
 * times of day with a resolution of a minute.</p>
 */
public final class Schedule {

    public static final AbstractSerializer SERIALIZER = new ScheduleSerializer();
    
    private static final Schedule DEFAULT = create();
    
    boolean wrapAround;
    BitList[] months;
    BitList weekdays;
    BitList minutes; // one bit per minute of the day
    
    private CalendarTime calendar; // for reuse in independent methods
    
	private CalendarTime getCalendar() {
		if (calendar == null) {
			calendar = new CalendarTime(0L);
		}
		return calendar;
	}

    
    Schedule() {
    	// prevent anyone from instantiating an empty schedule
    }
    
    public static Schedule create() {
    	return createWithDefault(true);
    }

    /**
     * Each month gets room for a leap year, so February holds 29 day bits.
     */
    public static Schedule createWithDefault(boolean active) {
    	Schedule schedule = new Schedule();
    	
    	schedule.wrapAround = false;
    	
    	// initialize days of year
    	schedule.months = new BitList[12];
    	for (int i = 0; i < schedule.months.length; i++) {
    		schedule.months[i] = new BitList(CalendarTime.daysInMonth(2000, i + 1), active); // 2000 is a leap year
    	}
    	
    	// initialize day of week
    	schedule.weekdays = new BitList(7, active);
    	
    	// initialize time of day
    	schedule.minutes = new BitList(24 * 60, active);

    	return schedule;
    }
    
    /* date/time */
    
    public CalendarTime findNext(CalendarTime time, int time_limit, int minute_resolution) {
    	// A non-positive step would never move forward, so it is raised to one minute.
    	if (minute_resolution <= 0) minute_resolution = 1;

    	// definition
    	CalendarTime next;
    	if (time == null) {
    		next = CalendarTime.currentTime();
    	} else {
    		next = (CalendarTime)CalendarTime.SERIALIZER.copy(time);
    	}
    	
    	// we start at the next full minute ... check for a match
    	next.set(next.getYear(), next.getMonth(), next.getDay(),
    		      next.getHour(), next.getMinute(), 0, 0);
    	// The seconds are cleared and one minute added, so the given time itself is never
    	// returned.
    	next.addMinutes(1);
    	
    	// The loop runs time_limit / minute_resolution + 1 times, for example a limit of 60 with
    	// step 15 tests five minutes.
    	for (int i = 0; i <= time_limit; i += minute_resolution) {    		
    		if (matches(next)) {
    			return next;
    		}
    		next.addMinutes(minute_resolution);
    	}
    	return null;
    }
    
	/**
	 * Synchronized because the shared calendar field is reused as scratch space.
	 */
	public synchronized boolean matches(CalendarTime date) {
		// check the time first    	
	    if (!matchesMinute(date.getHour() * 60 + date.getMinute())) return false;
	    
	    // check months and day of week
		if (!wrapAround && hasYearWrap() && hasWeekWrap()) {
			// check the dates at -12, +1 and +14 hours
			CalendarTime clone = getCalendar();
			// With both a year and a week wrap, the date must be set at -12, +1 and +14 hours,
			// each step adding 13 hours.
			clone.setTime(date.getTime());
			
			clone.addHours(-12);
			for (int i = 0; i < 3; i++) {
				// Months and days are 1-based in CalendarTime, the bit lists 0-based.
				if (!months[clone.getMonth() - 1].get(clone.getDay() - 1)) return false;
				if (!weekdays.get(clone.getWeekday().ordinal())) return false;
				clone.addHours(1 * 12 + 1);
			}
			
			return true;
		} else {
			// check months and weekdays separately
		    return (months[date.getMonth() - 1].get(date.getDay() - 1)) && (weekdays.get(date.getWeekday().ordinal()));
		}
	}

    
    /* day of year */

    public boolean hasYearWrap() {
    	// check if it goes over the year bounds
    	boolean millennium = months[11].get(30); // example: dec. 31 as last day
		// Returns true once two set days follow each other, starting with Dec. 31 as the day
		// before; only the first 29 days of each month are checked.
		for (int i = 0; i < months.length; i++) {
			BitList month = months[i];
			// check the first 29 days of each month
			for (int j = 0; j < (29); j++) {
				boolean next = month.get(j);
				if (next) {
					// check if we found last, if any days before
					if (millennium) return true;
					else millennium = true;
				} else {
					millennium = false;
				}
			}
		}
		
		return false;
    }
    
    
    /* date of week */

    public String describeDays() {
    	if (isAllWeekdays()) {
    		return Messages.translate("everyday[i18n]: everyday");
    	} else {
    		// list days that match
    		String list = null;
    		for (int i = 0; i < Weekday.getValues().length; i++) {
    			Weekday day = Weekday.getValues()[i];
    			if (matchesWeekday(day)) {
    				// Returns null when no weekday is set.
    				list = (list == null ? "" : (list + ", ")) + day.toString();
    			}
    		}
    		return list;
    	}
    }

    public boolean hasWeekWrap() {
    	// check if it goes over the week bounds
		boolean millennium = weekdays.get(6); // last weekday
		// Starting with the last weekday as the day before, two set weekdays in a row, across the
		// week end as well, give true.
		for (int i = 0; i < 7; i++) { // get all weekdays
			boolean next = weekdays.get(i);
			if (next) {
				// check if we found last, if any days before
				if (millennium) return true;
				else millennium = true;
			} else {
				millennium = false;
			}
		}
		
		return false;
    }    
    
    public boolean isAllWeekdays() {
		for (int i = 0; i < Weekday.getValues().length; i++) {
			if (!matchesWeekday(Weekday.getValues()[i])) return false;
		}
		return true;
    }
    
    public boolean matchesWeekday(Weekday day) {
        return weekdays.get(day.ordinal());
    }


    /* time of day */

    public boolean isAllDay() {
    	for (int minute = 0; minute < (24 * 60); minute++) {
    		if (!minutes.get(minute)) return false;
		}
    	return true;
    }
    
    public int countMinutes() {
    	int count = 0;
    	for (int minute = 0; minute < (24 * 60); minute++) {
    		if (minutes.get(minute)) count++;
		}
    	return count;
    }

    public boolean matchesMinute(int minute) {
        return minutes.get(minute);
    }

    public synchronized boolean isActiveAt(int minute) {
    	CalendarTime cal = getCalendar();
    	// The minute is set on a fixed UTC date and read back, so the hour and minute come from
    	// the calendar, not directly from the argument.
    	cal.setUtc(2000, 1, 7, minute / 60, minute % 60, 0, 0);
		return matchesMinute(cal.getHour() * 60 + cal.getMinute());
    }

    public String describeTimes() {
    	if (isAllDay()) {
    		return Messages.translate("allday[i18n]: all day");
    	} else {    		
    		// find times that match
    		String list = null;
			boolean on = false;
    		for (int minute = 0; minute < (24*60); minute++) {
    			// check if matches
    			boolean match = isActiveAt(minute);
    			if (match) {
    				// transitional edge
    				if (!on) {
    					on = true;
    					list = (list == null ? "" : (list + ", ")) + formatTime(minute);
    				}
    			} else {
    				// transitional edge
    				if (on) {
    					on = false;
    					// Ranges end at the first inactive minute, for example 08:00-09:00 when
    					// minutes 480 to 539 are set.
    					list = list + "-" + formatTime(minute);
    				}
    			}
    		}    		
			// A range still open at midnight is closed at 23:59.
			if (on) list = list + "-" + formatTime(24 * 60 - 1);
    		return list;
    	}
    }
    private String formatTime(int minute) {
    	int h = minute / 60;
    	int m = minute % 60;
    	return (h < 10 ? "0" : "") + h + ":" + ((m < 10 ? "0" : "") + m);
    }

    @Override
	public int hashCode() {
    	// Operator precedence makes this hashArray ^ (weekdays & minutes).
    	return Hash.hashArray(months) ^ weekdays.hashCode() & minutes.hashCode();
    }

    @Override
	public boolean equals(Object object) {
    	if (object == null) return false;
    	
    	if (object instanceof Schedule) {
    		Schedule other = (Schedule)object;
    		if (wrapAround != other.wrapAround) return false;
			if (!weekdays.equals(other.weekdays)) return false;
    		if (!minutes.equals(other.minutes)) return false;
			for (int i = 0; i < 12; i++) {
				if (!months[i].equals(other.months[i])) return false;
			}
    		return true;
    	}
    	
    	return false;
    }
    
}
