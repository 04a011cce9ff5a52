/*
 * Mutable settings for turn-based time control: the turn type, a first-turn start offset, the span
 * per turn in milliseconds, a real-time rate, the operating-hours term and the last time control.
 * The factories refuse the real-time type and fill in defaults through the setters, which reject
 * null values and spans that are not positive. getTurnFor turns a TurnState into the deadline of
 * the current turn. The describe methods build localized text from the span or rate plus the
 * term's daily hours.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.i18n.Localizer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.locale.time.TimePoint;
import com.elvovex.lib.base.locale.time.term.Term;
import com.elvovex.lib.boot.error.BootException2;

/**
 * A turn configuration.
 */
public final class TurnSettings {

	/**
	 * Serializes TurnSettings objects.
	 */
	public final static AbstractCodec serializer = new TurnSettingsSerializer();

	/**
	 * Throws before anything is built if the type is RT. The setters then apply their checks, so
	 * an invalid span, term or last control also throws.
	 */
	private static TurnSettings createWith(TurnType type, long span, Term term, TimeControl last) {
		if (type.isRealTime()) {
			throw new BootException2("Cannot be a real-time game.");
		}

		TurnSettings info = new TurnSettings();
		info.setType(type);
		info.setStart(0);
		info.setSpan(span);
		info.setRate(100);
		info.setTerm(term);
		info.setLast(last);
		return info;
	}
	
	public static TurnSettings create(TurnType type) { 
		// Long.MAX_VALUE is the marker for no limit that isUnlimited and describeSpan test for.
		return createWith(type, Long.MAX_VALUE, Term.getDefault(), TimeControl.unlimited());
	}
	
	public static TurnSettings create(TurnType type, long span) {
		return createWith(type, span, Term.getDefault(), TimeControl.unlimited());  
	}

	/* instance */
	
	TurnType type;
	/**
	 * An extra offset added only to the first turn's deadline.
	 */
	long start;
	/**
	 * Milliseconds; getTurnFor divides it by 60000 to get minutes.
	 */
	long span;
	int rate; // real-time speed %
	Term term;
	TimeControl last;
	
	TurnSettings() {
	}
	
	public TurnType getType() {
		return type;
	}

	public void setType(TurnType type) {
		if (type == null) throw new BootException2("Type cannot be null.");
		
		this.type = type;
	}
	
	/**
	 * Delegates to SpeedRule using the start offset and the span.
	 */
	public Speed getState() {
		return SpeedRule.instance.speedFor(getStart(), getSpan());  
	}
	
	/**
	 * Inclusive on both ends by ordinal; a state equal to min or to max counts as between.
	 */
	public boolean isStateBetween(Speed min, Speed max) {
		Speed state = getState();
		return (state.ordinal() >= min.ordinal()) && (state.ordinal() <= max.ordinal());  
	}
	
	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public boolean isUnlimited() {
		return (span == Long.MAX_VALUE);
	}
	
	public long getSpan() {
		return span;
	}
	
	public void setSpan(long span) {
		// Zero is rejected as well as negative values, so a span set here is always at least 1.
		if (span <= 0) throw new BootException2("Span needs to be >= 0.");
		
		this.span = span;
	}
	
	public int getRate() {
		return rate;
	}
	
	public void setRate(int rate) {
		this.rate = rate;
	}
	
	public Term getTerm() {
		return term;
	}

	public void setTerm(Term term) {
		if (term == null) throw new BootException2("Term cannot be null.");
		this.term = term;
	}
	
	/**
	 * Only LIVE yields a deadline. INIT, OVER and an unlimited span all return null.
	 */
	public TimePoint getTurnFor(TurnState state) {
		switch(state.getStatus()) {
			case INIT: return null;
			case LIVE: {
				// no turn end without a time limit
				if (isUnlimited()) return null;
				
				// turn based on the current clock
				TimePoint turn = (TimePoint) TimePoint.factory.create(state.getClock());
				// Example: on turn 1 with start 60000 and span 3600000, the deadline is the clock
				// plus 1 h 1 min; from turn 2 onward it is the clock plus 1 h.
				if (state.getTurn() == 1) { // first?
					turn.add(start);
				}
				turn.add(span);
				// move into the operating hours of the term (if not already there); 527040 = minutes in a leap year
				if (!term.contains(turn)) {
					// Passes the span in minutes (3600000 ms becomes 60); the int cast truncates
					// any spans too large for an int.
					turn = term.adjust(turn, 527040, (int) (span / 60000L));
				}
				return turn;
			}
			case OVER: return null;
			default: throw new BootException2("Type not implemented: " + state.getStatus());
		}
	}

	/**
	 * True when the last time control has no limit.
	 */
	public boolean isFinal() {
		return last.isUnlimited();
	}

	public String describe() {
		return describe(Locale.getDefault());
	}

	public String describe(Locale locale) {
		return last.describe(this, locale);
	}
	
	public TimeControl getLast() {
		return last;
	}

	public void setLast(TimeControl last) {
		if (last == null) throw new BootException2("Last cannot be null.");
		this.last = last;
	}

	public String describe(boolean compact) {
		return describe(compact, Locale.getDefault());
	}
	
	/**
	 * Example: TB_CONCURRENT_FAST with a 2-day span and an 8-hour term gives "2d/turn+ (8h/d)" in
	 * compact form. The daily hours use integer division, so 90 minutes shows as 1h.
	 */
	public String describe(boolean compact, Locale locale) {
		String info; 
		if (type.isRealTime()) {
			info = describeRate(getRate(), compact, locale);
		} else {
			info = describeSpan(getSpan(), compact, locale);
			if (getType() == TurnType.TB_CONCURRENT_FAST) info += "+";
		}
		// term might be different
		if (!getTerm().isAllDay()) {
			if (compact ) {
				info += " (" + (getTerm().getDailyMinutes() / 60) + "h/d)";
			} else {
				info += " (" + (getTerm().getDailyMinutes() / 60) + "h per day)";
			}
		}
		return info;
	}
	
	/**
	 * A rate of 100 is 1:1 speed and gets the plain real-time label; any other rate shows its
	 * multiplier.
	 */
	public static String describeRate(int rate, boolean compact, Locale locale) {
		if (rate != 100) {
			if (compact) {
				return Localizer.format(locale, "realtimeXABBR[i18n]: RT/{0}", Multiplier.format(rate));
			} else {
				return Localizer.format(locale, "realtimeAtXABBR[i18n]: RT @ {0}", Multiplier.format(rate));
			}
		} else {
			if (compact) {
				return Localizer.format(locale, "realtimeABBR[i18n]: RT");
			} else {
				return Localizer.format(locale, "realtime[i18n]: real-time");
			}
		}
	}
	
	public static String describeSpan(long span, boolean compact) {
		return describeSpan(span, compact, Locale.getDefault()); 
	}

	public static String describeSpan(long span, boolean compact, Locale locale) {
		// no time control?
		if (span == Long.MAX_VALUE) {
			if (compact) {
				return "\u221e/turn";
			} else {
				return Localizer.format(locale, "noLimitPerTurn[i18n]: no limit / turn");
			}
		}
		
		// time control...
		long timeLimit = span;
		// formatSpan already builds text, and this passes it through Localizer.format for the
		// given locale.
		String value = Localizer.format(locale, formatSpan(timeLimit, compact));
		if (compact)	{
			return Localizer.format(locale, "XPerTurn[i18n]: {0}/turn", value);
		} else {
			return Localizer.format(locale, "XPerTurnSPC[i18n]: {0} / turn", value);
		}
	}
	
	/**
	 * Truncates to whole seconds. A duration that is not a whole number of minutes shows one tenth
	 * digit, so 90 s gives "1.5m" and 100 s gives "1.6m" (40 * 10 / 60 = 6).
	 */
	public static String formatSpan(long time, boolean compact) {
		long timeSec = time / 1000;
		if (timeSec % 60 != 0) {
			long timeMin = timeSec / 60;
			long fracSec = timeSec % 60;
			long frac10 = fracSec * 10 / 60;
			return compact ?
					  timeMin + "." + frac10 + "m"
					: Localizer.formatDefault("XMin[i18n]: {0} min.", timeMin + "." + frac10);
		} else {
			long timeMin = timeSec / 60;
	
			// Whole hours switch to hour units only above 90 minutes: 120 min gives "2h", while 60
			// min stays "60m".
			if ((timeMin % 60 == 0) && (timeMin > 60+30)) {
				long timeHour = timeMin / 60;
				
				// Whole days switch to day units only above 36 hours: 48 h gives "2d", while 24 h
				// stays "24h".
				if ((timeHour % 24 == 0) && (timeHour > 24+12)) {
					long timeDays = timeHour / 24;
					return compact ?
							  timeDays + "d"
							: Localizer.formatDefault("XDays[i18n]: {0} days", timeDays);
				} else {
					return compact ?
							  timeHour + "h"
							: Localizer.formatDefault("XHrs[i18n]: {0} hrs.", timeHour);
				}
			} else {
				return compact ?
						  timeMin + "m"
						: Localizer.formatDefault("XMin[i18n]: {0} min.", timeMin);
			}
		}
	}

}
