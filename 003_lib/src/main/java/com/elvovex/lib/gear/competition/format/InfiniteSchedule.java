/*
 * Schedule for a single game that never ends: its duration is Long.MAX_VALUE for any player count,
 * and validation rejects setups whose automatic start delay is anything but 0 or where isActive()
 * is true.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Informs the game that this game is played forever.
 */
public final class InfiniteSchedule extends Schedule {

  static final AbstractSerializer serializer25 = new InfiniteScheduleSerializer();
  
  public static final MatchKind ongoingMatchKind = new OngoingMatchKind('I');

  // used by the serializer
  InfiniteSchedule() {
    super();
  }

  public MatchKind getMatchKind() {
    return ongoingMatchKind;
  }

  @Override
  public long computeDuration(long playerCount) {
    return Long.MAX_VALUE;
  }
  
  @Override
  public void validate() throws FullException {
    super.validate();

    // init auto has to be 0
    if ((getAutoStartDelay() == null) || (getAutoStartDelay() != 0)) {
      // The null test comes first so the value is only unboxed for the comparison with 0 when
      // present; null fails as well.
      throw new FullException("Init auto has to be set to 0 for infinite games: " + getAutoStartDelay());
    }

    // no kill auto
    if (isActive()) {
      throw new FullException("Kill auto has to be set to false for infinite games.");
    }

  }

  @Override
  public Marker describe() {
    return getMatchKind(); 
  }
}
