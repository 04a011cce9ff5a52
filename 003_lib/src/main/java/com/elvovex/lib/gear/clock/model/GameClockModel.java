package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.schedule.Schedule;
import com.elvovex.lib.text.Messages;

/**
 * Game clock model defines all clock related information for a game.
 */
public final class GameClockModel {
	
	/**
	 * Shared serializer instance; it writes the fields directly, so the field order in
	 * GameClockSerializer is the wire format.
	 */
	public static final AbstractSerializer SERIALIZER = new GameClockSerializer();

	/**
	 * Package-private so the serializer can build an empty clock and fill its fields without the
	 * setter checks.
	 */
	GameClockModel() {
	}

	/**
	 * Creates a new game clock with unlimited span.
	 */
	public static GameClockModel create(TimeType timeControl) {
		// Long.MAX_VALUE is the span value that isUnlimited() treats as "no time limit".
		return createWith(timeControl, Long.MAX_VALUE, Schedule.create(), TurnLimit.unlimited());
	}
	
	/**
	 * Creates a new game clock with the given span, term and rule. Start is 0. Speed is 100 (aka 1.0).
	 */
	private static GameClockModel createWith(TimeType type, long span, Schedule term, TurnLimit last) {
		// Only turn-based types are accepted; a real-time type throws before any clock is built.
		if (type.isRealTime()) {
			throw new RuntimeBootException("Cannot be a real-time game.");
		}
		
		// create clock
		GameClockModel clock = new GameClockModel();
		clock.setTimeControl(type);
		
		// set defaults
		clock.setStart(0);
		clock.setSpan(span);
		clock.setSpeed(100);
		clock.setTerm(term);
		clock.setRule(last);
		
		// return clock
		return clock;
	}
	
	TimeType timeControl;
	
	/**
	 * Returns the game type. Guaranteed to be not null once set.
	 */
	public TimeType getTimeControl() {
		return timeControl;
	}
	
	/**
	 * Sets the game type.
	 */
	public void setTimeControl(TimeType type) {
		if (type == null) {
			throw new RuntimeBootException("Type cannot be null.");
		}
		this.timeControl = type;
	}
	
	/**
	 * Returns the phase of the clock as classified from start and span.
	 */
	public TimeControl getPhase() {
		// The phase depends only on start and span, so changing either one can change the phase.
		return TimeControlClassifier.DEFAULT.classify(getStart(), getSpan());
	}
	
	/**
	 * Returns whether the clock is in the given range of phases (inclusive).
	 */
	public boolean isPhaseBetween(TimeControl fromPhase, TimeControl toPhase) {
		TimeControl phase = getPhase();
		// The comparison uses enum ordinals, so reordering TimeControl constants changes which
		// phases count as in range.
		return  ((phase.ordinal() >= fromPhase.ordinal()) && (phase.ordinal() <= toPhase.ordinal()));
	}
	
	long start;
	
	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}
	
	long span;
	
	/**
	 * Returns true if unlimited time for the game.
	 */
	public boolean isUnlimited() {
		return span == Long.MAX_VALUE;
	}
	
	/**
	 * Returns the current game span.
	 */
	public long getSpan() {
		return span;
	}
	
	/**
	 * Modifies the current game span. Needs to be greater than 0. Use MAX_VALUE
	 * for unlimited.
	 */
	public void setSpan(long span) {
		// Zero and negative spans are rejected; the check is strictly greater than 0, even though
		// the message says ">= 0".
		if (span <= 0) {
			throw new RuntimeBootException("Span needs to be >= 0.");
		}
		this.span = span;
	}
	
	int speed;
	
	/**
	 * Returns the speed for a real-time game in %. 100 = real-time speed (normal). 50 = half-speed.
	 * 200 = double speed. Has no meaning for turn-based clocks.
	 */
	public int getSpeed() {
		return speed;
	}
	
	/**
	 * Sets the speed for a real-time game in %. 100 = real-time speed (normal). 50 = half-speed.
	 * 200 = double speed. Has no meaning for turn-based clocks.
	 */
	public void setSpeed(int speed) {
		// No range check is done here; describeSpeed() treats exactly 100 as normal speed.
		this.speed = speed;
	}
	
	Schedule term;
	
	public Schedule getTerm() {
		return term;
	}
	
	public void setTerm(Schedule term) {
		if (term == null) {
			throw new RuntimeBootException("Term cannot be null.");
		}
		this.term = term;
	}
	
	public CalendarTime createEvent(GameClock game) {
		// Only LIVE games with a limited span produce an event; INIT and OVER return null, and any
		// other state throws.
		switch (game.getState()) {
		case INIT:
			// no event
			return null;
		case LIVE:
			// only consider events for limited time games
			if (isUnlimited()) {
				return null;
			}
			
			// start from a copy of the last move's date
			CalendarTime date = (CalendarTime)CalendarTime.SERIALIZER.copy(game.getLastMove());

			// the first turn also takes the start into account
			if (game.getTurn() == 1l) {
				// On turn 1 the start value is added to the copied date before the span.
				date.setTime(date.getTime() + start);
			}
		
			date.setTime(date.getTime() + span);
		
			// find term date event
			Schedule term = this.term;
			// When the date falls outside the term, the next matching time is searched within
			// 366*24*60 minutes; the span is passed in whole minutes, for example 90000 ms gives
			// 1.
			if (!term.matches(date)) {
				// search within one (leap) year of minutes
				date = term.findNext(date, 366*24*60, (int)(span / (60*1000)));
			}
			
			// done
			return date;
		case OVER:
			// game is over
			return null;
		default:
			throw new RuntimeBootException("Type not implemented: " + game.getState());
		}
	}

	TurnLimit rule;
	
	/**
	 * Returns true if the turn limit rule is active.
	 */
	public boolean isRuleActive() {
		return !rule.isUnlimited();
	}
	
	/**
	 * Returns a short description for the game clock.
	 */
	public String describe() {
		return describe(Locale.getDefault());
	}
	
	/**
	 * Returns a short description for the game clock.
	 */
	public String describe(Locale locale) {
		return rule.describeIn(this, locale);
	}
	
	public TurnLimit getRule() {
		return rule;
	}

	public void setRule(TurnLimit rule) {
		if (rule == null) {
			throw new RuntimeBootException("Last cannot be null.");
		}
		this.rule = rule;
	}
	
	/**
	 * Returns a short description.
	 */
	public String describe(boolean brief) {
		return describe(brief, Locale.getDefault());
	}
	
	/**
	 * Returns a short description. brief=true for abbreviated texts.
	 */
	public String describe(boolean brief, Locale locale) {
		// describe basic time setup
		String description;
		// Real-time clocks are described by their speed and turn-based clocks by their per-turn
		// limit.
		if (timeControl.isRealTime()) {
			// no turn mentioned
			description = describeSpeed(getSpeed(), brief, locale);
		} else {
			description = describeLimit(getSpan(), brief, locale);
			// concurrent fast is marked with a "+"
			if (getTimeControl() == TimeType.TB_CONCURRENT_FAST) {
				description += "+";
			}
		}
		
		// describe term
		if (!getTerm().isAllDay()) {
			if (brief) {
				// countMinutes()/60 uses integer division, so 90 minutes is shown as "1h/d".
				description += " (" + (getTerm().countMinutes() / 60) + "h/d)";
			} else {
				description += " (" + (getTerm().countMinutes() / 60) + "h per day)";
			}
		}
		
		// return result
		return description;
	}
	
	public static String describeSpeed(int speed, boolean brief, Locale locale) {
		// Speed 100 gives the plain real-time label; any other value also shows its multiplier.
		if (speed == 100) {
			// no speed specification
			return brief ? Messages.translateIn(locale, "realtimeABBR[i18n]: RT") : Messages.translateIn(locale, "realtime[i18n]: real-time");
		} else {
			// speed specification
			return brief ? Messages.translateInFormat(locale, "realtimeXABBR[i18n]: RT/{0}", SpeedFormat.formatMultiplier(speed)) : Messages.translateInFormat(locale, "realtimeAtXABBR[i18n]: RT @ {0}", SpeedFormat.formatMultiplier(speed));
		}
	}
	
	public static String describeLimit(long limit, boolean brief) {
		return describeLimit(limit, brief, Locale.getDefault()) ;
	}
	
	public static String describeLimit(long limit, boolean brief, Locale locale) {
		// Long.MAX_VALUE means no limit; the brief form is a fixed string and is not translated.
		if (limit == Long.MAX_VALUE) {
			// no time limit
			return brief ? "\u221E/turn" : Messages.translateIn(locale, "noLimitPerTurn[i18n]: no limit / turn");
		}
		
		// time per turn
		String duration = Messages.translateIn(locale, formatDuration(limit, brief));
		
		return brief ? Messages.translateInFormat(locale, "XPerTurn[i18n]: {0}/turn", duration) : Messages.translateInFormat(locale, "XPerTurnSPC[i18n]: {0} / turn", duration);
	}
	
	public static String formatDuration(long duration, boolean brief) {
		// Input is in milliseconds. A leftover of seconds gives tenths of a minute: 90000 ms
		// becomes 90 s, shown as "1.5m".
		duration = duration / 1000;
		if ((duration % 60) != 0) {
			long minutes = duration / 60;
			long decimal = (duration % 60) * 10 / 60;
			return brief ? minutes + "." + decimal + "m" : Messages.formatMessage("XMin[i18n]: {0} min.", minutes + "." + decimal);
		} else {
			duration = duration / 60;
			// Whole minutes switch to hours only above 90; for example 120 minutes becomes "2h",
			// but 60 minutes stays "60m".
			if ((duration % 60 == 0) && (duration > 90)) {
				duration = duration / 60;
				// Whole hours switch to days only above 36; for example 48 hours becomes "2d", but
				// 24 hours stays "24h".
				if ((duration % 24 == 0) && (duration > 36)) {
					duration = duration / 24;
					return brief ? duration + "d" :Messages.formatMessage("XDays[i18n]: {0} days", duration);
				} else {
					return brief ? duration + "h" : Messages.formatMessage("XHrs[i18n]: {0} hrs.", duration);
				}
			} else {
				return brief ? duration + "m" : Messages.formatMessage("XMin[i18n]: {0} min.", duration);
			}
		}
	}
	
}
