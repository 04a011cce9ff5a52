package com.elvovex.lib.schedule;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A cron schedule: one recurrence per field (month, day of month, weekday, hour, minute), as picked
 * in CronPanel. Plans run their games at the times it matches.
 * <p>
 * Written from its callers (CronPanel/CronEditor, Plan and its serializer CellStyle, EventPanel,
 * EventDetailView, NextAction). As in cron, when both the day of month and the weekday are
 * restricted, a day matches if either of them does.
 */
public final class CronSchedule {

	public static final AbstractSerializer serializer = new CronScheduleSerializer();

	/** How many days ahead next() looks; eight years cover a schedule for February 29. */
	private static final int SEARCH_DAYS = 8 * 366;

	MonthRecurrence month = MonthRecurrence.EVERY_MONTH;
	DayRecurrence day = DayRecurrence.EVERY_DAY;
	WeekRecurrence week = WeekRecurrence.EVERY_WEEKDAY;
	HourRecurrence hour = HourRecurrence.EVERY_HOUR;
	MinuteRecurrence minute = MinuteRecurrence.EVERY_MINUTE;

	CronSchedule() {
		// use create()
	}

	/** A schedule matching every minute until its fields are set with add. */
	public static CronSchedule create() {
		return new CronSchedule();
	}

	public void add(MonthRecurrence month) {
		this.month = month;
	}

	public void add(DayRecurrence day) {
		this.day = day;
	}

	public void add(WeekRecurrence week) {
		this.week = week;
	}

	public void add(HourRecurrence hour) {
		this.hour = hour;
	}

	public void add(MinuteRecurrence minute) {
		this.minute = minute;
	}

	public MonthRecurrence getMonth() {
		return month;
	}

	public DayRecurrence getDay() {
		return day;
	}

	public WeekRecurrence getWeek() {
		return week;
	}

	public HourRecurrence getHour() {
		return hour;
	}

	public MinuteRecurrence getMinute() {
		return minute;
	}

	/** Whether the given day (month 1 to 12) is a day this schedule runs on. */
	public boolean matchesDay(int year, int month, int day) {
		boolean monthMatch = false;
		for (int i = 0; i < this.month.getMonths().length; i++) {
			if (this.month.getMonths()[i].ordinal() == month - 1) {
				monthMatch = true;
				break;
			}
		}
		if (!monthMatch) return false;

		boolean dayMatch = this.day.matches(day);
		boolean weekMatch = this.week.matches(CalendarTime.of(year, month, day).getWeekday().ordinal());
		if (this.day.isEvery()) return weekMatch;
		if (this.week.isEvery()) return dayMatch;
		return dayMatch || weekMatch;
	}

	/** Whether the schedule matches the minute of the given time. */
	public boolean matches(CalendarTime time) {
		return matchesDay(time.getYear(), time.getMonth(), time.getDay())
				&& hour.matches(time.getHour()) && minute.matches(time.getMinute());
	}

	/**
	 * The first matching minute after the given time (now if null), or null when none comes within
	 * eight years (for example day 31 in February only).
	 */
	public CalendarTime next(CalendarTime after) {
		long from = (after != null) ? after.getTime() : CalendarTime.now();
		CalendarTime start = new CalendarTime(from);
		int year = start.getYear();
		int month = start.getMonth();
		int day = start.getDay();
		for (int i = 0; i < SEARCH_DAYS; i++) {
			if (matchesDay(year, month, day)) {
				int[] hours = hour.getValues();
				int[] minutes = minute.getValues();
				for (int h = 0; h < hours.length; h++) {
					for (int m = 0; m < minutes.length; m++) {
						CalendarTime candidate = new CalendarTime(0L);
						candidate.set(year, month, day, hours[h], minutes[m], 0, 0);
						if (candidate.getTime() > from) return candidate;
					}
				}
			}
			// next day
			day++;
			if (day > CalendarTime.daysInMonth(year, month)) {
				day = 1;
				month++;
				if (month > 12) {
					month = 1;
					year++;
				}
			}
		}
		return null;
	}

	/** The next matching minute from now, or null if there is none. */
	public CalendarTime getNext() {
		return next(CalendarTime.currentTime());
	}

	@Override
	public int hashCode() {
		return (((month.ordinal() * 37 + day.ordinal()) * 37 + week.ordinal()) * 37 + hour.ordinal()) * 37 + minute.ordinal();
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof CronSchedule) {
			CronSchedule other = (CronSchedule)object;
			return month == other.month && day == other.day && week == other.week && hour == other.hour && minute == other.minute;
		}
		return false;
	}

	/**
	 * The schedule as a cron line: minute, hour, day of month, month and weekday (0 = Sunday), for
	 * example "30 20 * * 5" for Fridays at 20:30.
	 */
	@Override
	public String toString() {
		return minute.getDisplay() + " " + hour.getDisplay() + " " + day.getDisplay() + " " + month.getDisplay() + " " + week.getDisplay();
	}

}
