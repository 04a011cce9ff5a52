/*
 * Wraps a maximum turn count, with Long.MAX_VALUE meaning no limit, and renders it as text for a
 * clock model. The factories check the count, the describe paths pick their wording by time type,
 * and TurnLimitCodec stores the raw long.
 */
package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Determines the limit to the number of turns allowed in a game.
 */
public final class TurnLimit {
	
	public static final AbstractSerializer codec = new TurnLimitCodec();

	final long limit;
	
	public TurnLimit(long limit) {
		this.limit = limit;
	}
	
	public static TurnLimit unlimited() {
		return of(Long.MAX_VALUE);
	}
	
	/**
	 * Integer division gives time/increment plus one; for example, time 600000 and increment 60000
	 * give 660000/60000 = 11. An increment of zero throws ArithmeticException, and a non-positive
	 * result is rejected by of.
	 */
	public static TurnLimit ofTimeAndIncrement(long time, long increment) {
		// number of times "increment" fits into time
		long number = (time + increment) / increment;
		
		// compose and return
		return of(number);
	}
	
	/**
	 * Rejects zero and negative counts; the public constructor makes no such check.
	 */
	public static TurnLimit of(long limit) {
		if (limit <= 0) {
			throw new RuntimeBootException("Tick number needs to be > 0.");
		}
		return new TurnLimit(limit);
	}
	
	String describeIn(GameClockModel clock, Locale locale) {
		return describeType(clock.getTimeControl(), clock.getSpan(), locale);
	}

	/**
	 * Turn-based types print the count, while RT multiplies the per-turn span by the limit and
	 * formats the product as a duration; the MAX_VALUE test comes first, so the unlimited case
	 * never reaches that multiplication.
	 */
	public String describeType(TimeType timeControl, long span, Locale locale) {
		switch (timeControl) {
			case TB_CONCURRENT:
			case TB_CONCURRENT_FAST:
			case TB_SEQUENTIAL:
			case TB_SEQUENTIAL_FAST:
				if (limit == Long.MAX_VALUE) {
					return Messages.translateIn(locale, "unlimitedTurns[i18n]: unlimited turns");
				} else {
					return Messages.translateInFormat(locale, "maxXTurns[i18n]: max. {0} turns", limit);
				}
			case RT:
				if (limit == Long.MAX_VALUE) {
					return Messages.translateIn(locale, "unlimited[i18n]: unlimited");
				} else {
					return GameClockModel.formatDuration(span * limit, false);
				}
			default:
				throw new RuntimeBootException("Type not implemented: " + timeControl);
		}
	}
	
	public String describe(GameClockModel clock) {
		return describeValue(clock, Locale.getDefault());
	}

	/**
	 * Returns the bare value, either a number or a duration, whereas describeType adds wording
	 * such as "max. N turns".
	 */
	public String describeValue(GameClockModel clock, Locale locale) {
		switch (clock.getTimeControl()) {
			case TB_CONCURRENT:
			case TB_CONCURRENT_FAST:
			case TB_SEQUENTIAL:
			case TB_SEQUENTIAL_FAST:
				if (limit == Long.MAX_VALUE) {
					return Messages.translateIn(locale, "unlimited[i18n]: unlimited");
				} else {
					return String.valueOf(limit);
				}
			case RT:
				if (limit == Long.MAX_VALUE) {
					return Messages.translateIn(locale, "unlimited[i18n]: unlimited");
				} else {
					return GameClockModel.formatDuration(clock.getSpan() * limit, true);
				}
			default:
				throw new RuntimeBootException("Type not implemented: " + clock.getTimeControl());
		}
	}
	
	public long getLimit() {
		return limit;
	}

	public boolean isUnlimited() {
		return this.limit == Long.MAX_VALUE;
	}
	
}
