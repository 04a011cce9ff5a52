/*
 * Tracks progress as a TurnStatus, a clock and a turn counter, moving from INIT to LIVE to OVER.
 * nextTurn and end build fresh states and leave the receiver unchanged, while begin and tick
 * change the receiver in place. nextTurn and end refuse OVER, begin needs INIT, and tick refuses
 * only INIT. The describe and format helpers produce localized text: elapsed time for real-time
 * types and a turn number otherwise.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.locale.time.Clock;
import com.elvovex.lib.base.locale.time.TimeFormat;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.text.Strings;
import com.elvovex.lib.boot.error.BootException2;

/** The status of turns executed. */
public final class TurnState {

  // =======================================================================
  // --- constants ---
  // =======================================================================
  
  public static final AbstractCodec<TurnState> serializer = new TurnStateSerializer();
  
  // =======================================================================
  // --- variables ---
  // =======================================================================
  
  TurnStatus status;
  Clock clock;
  long turn;
  
  // =======================================================================
  // --- construction ---
  // =======================================================================
  
  public TurnState(TurnStatus status, Clock clock, long turn) {
    this.status = status;
    // Stores what Clock.serializer.copyValue returns instead of the passed reference, and keeps a
    // null clock as null. With a null clock, tick, hashCode and equals throw NullPointerException.
    this.clock = clock != null ? (Clock) Clock.serializer.copyValue(clock) : null;
    this.turn = turn;
  }
  
  // =======================================================================
  // --- factory methods ---
  // =======================================================================
  
  public static TurnState init(Clock clock) {
    // A fresh state is INIT at turn 0, and begin or nextTurn moves it to LIVE at turn 1.
    return new TurnState(TurnStatus.INIT, clock, 0);
  }
  
  /**
   * This also works from INIT, e.g. INIT turn 0 becomes LIVE turn 1; only OVER is rejected.
   */
  public TurnState nextTurn(Clock clock) {
    if (this.isOver()) {
      throw new BootException2("Already OVER.");
    }
    // copy this state
    return new TurnState(TurnStatus.LIVE, clock, getTurn() + 1);
  }

  /**
   * Keeps the current turn, so the description can report the turn the game ended on.
   */
  public TurnState end(Clock clock) {
    if (this.isOver()) {
      throw new BootException2("Already OVER.");
    }
    // copy this state
    return new TurnState(TurnStatus.OVER, clock, getTurn());
  }
  
 
  // =======================================================================
  // --- methods ---
  // =======================================================================
  
  /** Begins the turns, i.e. the first turn. */
  public void begin(Clock clock) {
    // Unlike nextTurn, this changes the receiver and demands INIT, so a second call throws.
    if (!this.isInit()) {
      throw new BootException2("Not INIT: " + getStatus() + ".");
    }
    // start with the first turn
    status = TurnStatus.LIVE;
    turn = 1;
    this.clock = clock != null ? (Clock) Clock.serializer.copyValue(clock) : null;
  }

  /** Play the next turn. */
  public void tick(long newClockMS) {
    // Passes in LIVE and also in OVER, since only INIT is checked.
    if (this.isInit()) {
      throw new BootException2("Still INIT.");
    }
    // update and count turn up
    turn++;
    clock.setTime(newClockMS);
  }

  // =======================================================================
  // --- methods ---
  // =======================================================================
  
  /** Returns the status. */
  public TurnStatus getStatus() {
    return status;
  }
  
  public boolean isInit() {
    return status == TurnStatus.INIT;
  }
  
  public boolean isLive() {
    return status == TurnStatus.LIVE;
  }
  
  public boolean isOver() {
    return status == TurnStatus.OVER;
  }
  
  /** Returns the clock of the last turn. */
  public Clock getClock() {
    return clock;
  }
  
  /** Returns the current turn. */
  public long getTurn() {
    return turn;
  }
  
  
  public String describe(TurnSettings settings) {
    return describeWith(settings, Locale.getDefault());
  }
  
  public String describeWith(TurnSettings settings, Locale locale) {
  	// Real-time types report elapsed time as turn times span, and turn-based types report the turn
  	// number; INIT reads as setup in both.
  	if (settings.getType().isRealTime()) {
	    switch (status) { 
	    case INIT:
	      return Localizer.translate(locale, "Setup[i18n]: Setup");
	    case LIVE:
	      return formatElapsedWith(turn, settings.getSpan(), locale);
	    case OVER:
	      return Localizer.translate(locale, "EndTimeAtX[i18n]: End @{0}", formatElapsedWith(turn, settings.getSpan(), locale));
	    default:
	      throw new BootException2("Type not implemented: "+status);
	    }	
  	} else {
  		// turn-based game
	    switch (status) { 
	    case INIT:
	      return Localizer.translate(locale, "Setup[i18n]: Setup");
	    case LIVE:
	      return Localizer.translate(locale, "TurnX[i18n]: Turn {0}", turn);
	    case OVER:
	      return Localizer.translate(locale, "TurnEndX[i18n]: End Turn {0}", turn);
	    default:
	      throw new BootException2("Type not implemented: "+status);
	    }  		
  	}
  }  

  public static String formatElapsed(long turn, long spanMS) {
    return formatElapsedWith(turn, spanMS, Locale.getDefault());
  }
  
  public static String formatElapsedWith(long turn, long spanMS, Locale locale) {
  	// Multiplies before dividing by 1000. For example, turn 90 and span 60000 give 5400 seconds,
  	// so 90 minutes fill the hours template as 1 and "30", while turn 30 and span 1000 give 30
  	// seconds and take the first branch.
  	long secs = turn*spanMS/1000;
  	if (secs < 3600) {
  		// less than an hour played
  		return TimeFormat.formatTime(secs*1000);
  	} else {
  		// hours and minutes played
  		long minutes = secs / 60;
  		return Localizer.translate(locale, "XYHours[i18n]: {0}:{1} hours", minutes/60, Strings.zeroPad(minutes%60, 2));
  	}
  }

  /** Describes the turn. */
  public static String formatTurns(long turn) { 
    return formatTurnsWith(turn, Locale.getDefault());
  }
  
  public static String formatTurnsWith(long turn, Locale locale) {
  	// Zero yields an empty string and Long.MAX_VALUE the infinity sign. One gets the singular
  	// text, and every other count, negatives included, gets the plural template.
  	if (turn == 0) {
  		// no turns, nothing shown at all
  		return "";
  	} else if (turn == Long.MAX_VALUE) {
      return Localizer.translate(locale, "Xturns[i18n]: {0} turns", '\u221E');
    } else if (turn != 1) {
      return Localizer.translate(locale, "Xturns[i18n]: {0} turns", turn);
    } else {
      return Localizer.translate(locale, "1turn[i18n]: 1 turn");
    }
  }
  
  public int hashCode() {
    // The status ordinal shifted to bit 30 is OR'd with the low 32 bits of turn, then XOR'd with
    // the clock hash.
    return (status.ordinal() << 30 | (int) turn) ^ clock.hashCode(); 
  }
  
  public boolean equals(Object o) {
    if (o instanceof TurnState) {
      final TurnState other = (TurnState)o;
      // Compares clocks with isSame rather than equals.
      return status == other.status && clock.isSame(other.clock) && turn == other.turn;
    } else {
      return false;
    }
  }
  
  public String toString() {
    // Prints, for example, "3 (LIVE)", since TurnStatus.toString returns the label.
    return turn + " (" + status + ")";
  }

}
