/*
 * Turns a millisecond count into text of the form days, then two-digit hours, minutes and seconds,
 * with an optional "T-" prefix. Both public methods hand off to one routine that splits the value
 * and fills a char array sized in advance.
 */
package com.elvovex.lib.time;

public final class DurationFormat {
	
	/**
	 * Formats a duration like "2d 15:20:15" for 2 days, 15 hours, 20 minutes, 15 seconds.
	 */
	public static String formatDuration(long duration) {
		return formatDurationParts(duration, false);
	}

	/**
	 * Formats a duration like "T-2d 15:20:15" for 2 days, 15 hours, 20 minutes, 15 seconds.
	 */
	public static String formatDurationWithPrefix(long duration) {
		return formatDurationParts(duration, true);
	}
	
	private static String formatDurationParts(long duration, boolean includeMinus) {
		// A negative input is clamped, so it prints as "0d 00:00:00".
		if (duration < 0) {
			duration = 0;
		}
		
		int seconds;
		int minutes;
		int hours;
		int days;

		//split days, hours, minutes and seconds
		duration /= 1000;
		// Input is in milliseconds: 228015000 becomes 228015 s, giving 15 seconds, then 20
		// minutes, 15 hours and 2 days.
		seconds = (int) (duration % 60);

		duration /= 60;
		minutes = (int) (duration % 60);

		duration /= 60;
		hours = (int) (duration % 24);

		duration /= 24;
		days = (int) duration;

		// A width of 11 fits "Dd HH:MM:SS". The prefix adds two characters, and 10 or more days
		// adds one, 100 or more adds two.
		int len = 11;
		if(includeMinus) {
			len += 2;
		}
		if (days >= 10) {
			if (days >= 100) {
				len += 2;
			} else {
				len += 1;
			}
		}

		// characters are written from left to right
		char[] chars = new char[len];
		int index = 0;
		if(includeMinus) {
			chars[index++] = 'T';
			chars[index++] = '-';
		}
		
		// Days are written highest digit first, and each step drops the digit it just wrote.
		if(days>=10) {
			if (days>=100) {
				chars[index++] = (char) (('0' + (char)(days / 100)));
				days = days%100;
			}
			chars[index++] = (char) (('0' + (char)(days / 10)));
			days = days%10;
		}
		chars[index++] = (char)(('0' + (char)(days)));
		chars[index++] = 'd';
		chars[index++] = ' ';

		chars[index++] = (char) (('0' + (char)(hours / 10)));
		chars[index++] = (char) (('0' + (char)(hours % 10)));
		chars[index++] = ':';

		chars[index++] = (char) (('0' + (char)(minutes / 10)));
		chars[index++] = (char) (('0' + (char)(minutes % 10)));
		chars[index++] = ':';

		chars[index++] = (char) (('0' + (char)(seconds / 10)));
		chars[index++] = (char) (('0' + (char)(seconds % 10)));
		    
	    return new String(chars);
	}	
	
}
