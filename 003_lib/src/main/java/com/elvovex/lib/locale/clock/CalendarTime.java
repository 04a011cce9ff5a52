package com.elvovex.lib.locale.clock;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A point in time, held as milliseconds since 1970-01-01 UTC. The calendar fields (year, month, day, hour,
 * minute) are read in the local time zone.
 * <p>
 * Patterns for format and parse put each field in braces, anything else is literal text:
 * {YYYY} or {yyyy} year, {MM} month 01-12, {MMM} short month name, {DD} or {dd} day 01-31, {D} day 1-31,
 * {hh} hour 00-23, {mm} minute, {ss} second. Example: "{MMM} {D}, {YYYY}" gives "Jan. 5, 2024".
 */
public final class CalendarTime implements Comparable<CalendarTime> {

	public static final AbstractSerializer serializer = new TimeSpanSerializer();
	public static final AbstractSerializer SERIALIZER = serializer;

	/** The default pattern of format(). */
	private static final String DEFAULT_PATTERN = "{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}";

	/** Milliseconds since 1970-01-01 UTC. */
	long time;

	public CalendarTime(long time) {
		this.time = time;
	}

	/** The current time in milliseconds, read from the (possibly offset) framework clock. */
	public static long now() {
		return Clock.now();
	}

	public static long nowMillis() {
		return now();
	}

	public static long currentMillis() {
		return now();
	}

	/** The current time. */
	public static CalendarTime currentTime() {
		return new CalendarTime(now());
	}

	public static CalendarTime create() {
		return currentTime();
	}

	/**
	 * The start of the given day (month 1 to 12) in the local time zone. Throws for a date that
	 * does not exist, such as day 31 of month 2.
	 */
	public static CalendarTime of(int year, int month, int day) {
		if ((month < 1) || (month > 12) || (day < 1) || (day > daysInMonth(year, month))) {
			throw new IllegalArgumentException("No such date: " + year + "-" + month + "-" + day);
		}
		CalendarTime date = new CalendarTime(0L);
		date.set(year, month, day, 0, 0, 0, 0);
		return date;
	}

	public long getTime() {
		return time;
	}

	public long getMillis() {
		return time;
	}

	public long toMillis() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/** Sets this time to the current time. */
	public void setNow() {
		this.time = now();
	}

	/** Sets this time from the calendar fields (month 1 to 12) in the local time zone. */
	public void set(int year, int month, int day, int hour, int minute, int second, int millis) {
		set(TimeZone.getDefault(), year, month, day, hour, minute, second, millis);
	}

	/** Sets this time from the calendar fields (month 1 to 12) in UTC. */
	public void setUtc(int year, int month, int day, int hour, int minute, int second, int millis) {
		set(TimeZone.getTimeZone("UTC"), year, month, day, hour, minute, second, millis);
	}

	private void set(TimeZone zone, int year, int month, int day, int hour, int minute, int second, int millis) {
		Calendar c = Calendar.getInstance(zone);
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		c.set(Calendar.MILLISECOND, millis);
		this.time = c.getTimeInMillis();
	}

	public boolean isBefore(CalendarTime other) {
		return time < other.time;
	}

	public boolean isAfter(CalendarTime other) {
		return time > other.time;
	}

	public boolean isAfter(long millis) {
		return time > millis;
	}

	/** Whether both are the same point in time. */
	public boolean isSameAs(CalendarTime other) {
		return other != null && time == other.time;
	}

	public CalendarTime addMinutes(int minutes) {
		time += minutes * 60000L;
		return this;
	}

	public CalendarTime addHours(int hours) {
		time += hours * 3600000L;
		return this;
	}

	private Calendar calendar() {
		Calendar c = Calendar.getInstance(TimeZone.getDefault());
		c.setTimeInMillis(time);
		return c;
	}

	public int getYear() {
		return calendar().get(Calendar.YEAR);
	}

	/** The month, 1 (January) to 12 (December). */
	public int getMonth() {
		return calendar().get(Calendar.MONTH) + 1;
	}

	/** The day of the month, 1 to 31. */
	public int getDay() {
		return calendar().get(Calendar.DAY_OF_MONTH);
	}

	public int getHour() {
		return calendar().get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return calendar().get(Calendar.MINUTE);
	}

	public int getSecond() {
		return calendar().get(Calendar.SECOND);
	}

	public Weekday getWeekday() {
		// Calendar counts from Sunday (1) to Saturday (7); the weekdays here start on Monday.
		return Weekday.getValues()[(calendar().get(Calendar.DAY_OF_WEEK) + 5) % 7];
	}

	/** The number of days of the month (1 to 12) in the year. */
	public static int daysInMonth(int year, int month) {
		Calendar c = Calendar.getInstance(TimeZone.getDefault());
		c.clear();
		c.set(year, month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Formats as "{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}". */
	public String format() {
		return format(DEFAULT_PATTERN);
	}

	/** Formats by the pattern; see the class comment. An unknown field is copied as it stands. */
	public String format(String pattern) {
		Calendar c = calendar();
		StringBuilder b = new StringBuilder(pattern.length() + 8);
		int i = 0;
		while (i < pattern.length()) {
			char ch = pattern.charAt(i);
			int close = (ch == '{') ? pattern.indexOf('}', i) : -1;
			if (close < 0) {
				b.append(ch);
				i++;
				continue;
			}
			String field = pattern.substring(i + 1, close);
			switch (field) {
				case "YYYY": case "yyyy": b.append(pad(c.get(Calendar.YEAR), 4)); break;
				case "MM": b.append(pad(c.get(Calendar.MONTH) + 1, 2)); break;
				case "MMM": b.append(Messages.translate(Month.fromNumber(c.get(Calendar.MONTH) + 1).getAbbreviation())); break;
				case "DD": case "dd": b.append(pad(c.get(Calendar.DAY_OF_MONTH), 2)); break;
				case "D": b.append(c.get(Calendar.DAY_OF_MONTH)); break;
				case "hh": b.append(pad(c.get(Calendar.HOUR_OF_DAY), 2)); break;
				case "mm": b.append(pad(c.get(Calendar.MINUTE), 2)); break;
				case "ss": b.append(pad(c.get(Calendar.SECOND), 2)); break;
				default: b.append(pattern, i, close + 1); break;
			}
			i = close + 1;
		}
		return b.toString();
	}

	public String formatPattern(String pattern) {
		return format(pattern);
	}

	private static String pad(int value, int digits) {
		String s = Integer.toString(value);
		while (s.length() < digits) s = "0" + s;
		return s;
	}

	/** Parses text written in the default pattern of format(); null if it does not match. */
	public static CalendarTime parse(String text) {
		return parse(DEFAULT_PATTERN, text);
	}

	/**
	 * Parses text written in the pattern (numeric fields only); fields missing from the pattern are taken
	 * as the start of their range. Returns null if the text does not match the pattern.
	 */
	public static CalendarTime parse(String pattern, String text) {
		if (pattern == null || text == null) return null;
		int year = 1970, month = 1, day = 1, hour = 0, minute = 0, second = 0;
		int p = 0, t = 0;
		while (p < pattern.length()) {
			char ch = pattern.charAt(p);
			int close = (ch == '{') ? pattern.indexOf('}', p) : -1;
			if (close < 0) {
				if (t >= text.length() || text.charAt(t) != ch) return null;
				p++;
				t++;
				continue;
			}
			String field = pattern.substring(p + 1, close);
			int start = t;
			int max = field.equals("D") ? 2 : field.length();
			while (t < text.length() && t - start < max && Character.isDigit(text.charAt(t))) t++;
			if (t == start) return null;
			int value = Integer.parseInt(text.substring(start, t));
			switch (field) {
				case "YYYY": case "yyyy": year = value; break;
				case "MM": month = value; break;
				case "DD": case "dd": case "D": day = value; break;
				case "hh": hour = value; break;
				case "mm": minute = value; break;
				case "ss": second = value; break;
				default: return null;
			}
			p = close + 1;
		}
		Calendar c = Calendar.getInstance(TimeZone.getDefault());
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		return new CalendarTime(c.getTimeInMillis());
	}

	@Override
	public int compareTo(CalendarTime other) {
		return Long.compare(time, other.time);
	}

	@Override
	public boolean equals(Object object) {
		return (object instanceof CalendarTime) && ((CalendarTime)object).time == time;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(time);
	}

	@Override
	public String toString() {
		return format();
	}
}
