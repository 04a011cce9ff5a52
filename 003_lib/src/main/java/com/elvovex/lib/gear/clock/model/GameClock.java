package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale.clock.TimeFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

public final class GameClock {

	public static final AbstractSerializer CODEC = new GameClockCodec();

	GameState state;

	CalendarTime lastMove;
	long turn;

	public GameClock(GameState state, CalendarTime move, long turn) {
		this.state = state;
		// A defensive copy so that a later tick, which mutates lastMove, does not change the
		// caller's object; null is kept as null.
		this.lastMove = (move != null) ? (CalendarTime) CalendarTime.serializer.copy(move) : null;
		this.turn = turn;
	}

	/**
	 * Makes a new clock in INIT state with the given date and time.
	 */
	public static GameClock start(CalendarTime move) {
		return new GameClock(GameState.INIT, move, 0);
	}

	/**
	 * Makes a LIVE clock one turn on from this one with the given date and time; this instance is
	 * left unchanged. Unlike goLive, an INIT clock is accepted too (turn 0 goes to LIVE turn 1).
	 */
	public GameClock nextTurn(CalendarTime move) {
		if (isOver()) {
			throw new RuntimeBootException("Already OVER.");
		}
		return new GameClock(GameState.LIVE, move, getTurn() + 1);
	}

	/**
	 * Makes an OVER clock with the turn of this one and the given date and time.
	 */
	public GameClock finish(CalendarTime move) {
		// Only one finish is allowed; a new OVER clock is returned and this instance is left
		// unchanged.
		if (isOver()) {
			throw new RuntimeBootException("Already OVER.");
		} else {
			return new GameClock(GameState.OVER, move, getTurn());
		}
	}

	/**
	 * Switches from INIT to LIVE and starts at the given live date and time (if any).
	 */
	public void goLive(CalendarTime move) {
		// Only an INIT clock can go live; going live resets the turn to 1.
		if (!isInit()) {
			throw new RuntimeBootException("Not INIT: " + getState() + ".");
		}
		state = GameState.LIVE;
		turn = 1;
		lastMove = (move != null) ? (CalendarTime) CalendarTime.serializer.copy(move) : null;
	}

	/**
	 * Make the clock tick and advance to the next turn.
	 * @param elapsed the duration elapsed into the move
	 */
	public void tick(long elapsed) {
		// A tick is rejected before goLive. It also needs a non-null lastMove, since it mutates
		// that time in place.
		if (isInit()) {
			throw new RuntimeBootException("Still INIT.");
		}
		++this.turn; 
		
		lastMove.setTime(lastMove.getTime() + elapsed);
	}

	public GameState getState() {
		return state;
	}

	public boolean isInit() {
		return state == GameState.INIT;
	}

	public boolean isLive() {
		return state == GameState.LIVE;
	}

	public boolean isOver() {
		return state == GameState.OVER;
	}

	/**
	 * Returns the time of the last move.
	 */
	public CalendarTime getLastMove() {
		return lastMove;
	}

	/**
	 * Returns the turn, advanced on every tick.
	 */
	public long getTurn() {
		return turn;
	}

	public String describe(GameClockModel clock) {
		return describeIn(clock, Locale.getDefault());
	}

	public String describeIn(GameClockModel clock, Locale locale) {
		if (clock.getTimeControl().isRealTime()) {
			switch (state) {
				case INIT:
					return Messages.translateIn(locale, "Setup[i18n]: Setup");
				case LIVE:
					return formatElapsed(turn, clock.getSpan(), locale);
				case OVER:
					return Messages.translateInFormat(locale, "EndTimeAtX[i18n]: End @{0}", formatElapsed(turn, clock.getSpan(), locale));
				default:
					throw new RuntimeBootException("Type not implemented: " + state);
			}
		} else {
			switch (state) {
				case INIT:
					return Messages.translateIn(locale, "Setup[i18n]: Setup");
				case LIVE:
					return Messages.translateInFormat(locale, "TurnX[i18n]: Turn {0}", turn);
				case OVER:
					return Messages.translateInFormat(locale, "TurnEndX[i18n]: End Turn {0}", turn);
				default:
					throw new RuntimeBootException("Type not implemented: " + state);
			}			
		}
	}

	public static String formatElapsed(long turn, long span, Locale locale) {
		// Elapsed seconds are turn times span in ms, divided by 1000; under an hour they format as
		// a clock, otherwise as hours and minutes. For example, 90 turns of 60000 ms is 5400 s,
		// which is 90 min and shows as "1:30 hours".
		long seconds = (turn * span) / 1000;
		if (seconds < 3600) {
			return TimeFormat.formatMinSec(seconds * 1000);
		} else {
			seconds /= 60;
			return Messages.translateInFormat(locale, "XYHours[i18n]: {0}:{1} hours", seconds / 60, StringUtil2.padNumber(seconds % 60, 2));
		}
	}
	
	/** Describes the turn count, e.g. "3 turns". */
	public static String formatTurns(long turn) {
		return formatTurnsWith(turn, Locale.getDefault());
	}

	public static String formatTurnsWith(long turn, Locale locale) {
		// Zero gives an empty string, so nothing is displayed.
		if (turn == 0) {
			return "";
		} else if (turn == Long.MAX_VALUE) {
			// Long.MAX_VALUE is the unlimited marker, shown as the infinity sign.
			return Messages.translateInFormat(locale, "Xturns[i18n]: {0} turns", '\u221E');
		} else if (turn != 1) {
			return Messages.translateInFormat(locale, "Xturns[i18n]: {0} turns", turn);
		} else {
			return Messages.translateIn(locale, "1turn[i18n]: 1 turn");
		}
	}

	@Override
	public int hashCode() {
		// The state ordinal is placed in the high bits and the turn is truncated to an int; a null
		// lastMove would throw here and in equals.
		return (state.ordinal() << 30 | (int) turn) ^ lastMove.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof GameClock) {
			GameClock other = (GameClock) obj;
			// equals uses the same three fields as hashCode, so the two stay consistent.
			return (state == other.state) && (lastMove.equals(other.lastMove)) && (turn == other.turn);
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return turn + " (" + state + ")";
	}
}
