package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A single match that players can join up to a latest joining turn.
 */
public final class DeadlineSchedule extends Schedule {
  
  static final AbstractSerializer serializer26 = new DeadlineScheduleSerializer();

  public static final MatchKind singleMatchKind = new SingleMatchKind('M');

  // used by the serializer
  DeadlineSchedule() {
    super();
  }
     
  /**
   * initialize runs before the deadline field is set, and validate runs after it.
   */
  public static DeadlineSchedule create(long joinDeadlineTurn, long maxPlayers, Long teamSize) throws FullException {
    DeadlineSchedule game = new DeadlineSchedule();

    game.initialize(maxPlayers, teamSize);
    game.latestJoinTurn = joinDeadlineTurn;

    // validate
    game.validate();

    return game;
  }
  
  long latestJoinTurn; 

  public MatchKind getMatchKind() {
    return singleMatchKind;
  }

  @Override
  public long computeDuration(long playerCount) {
    return 1;
  }

  /**
   * Returns the latest turn at which players can join.
   * 
   * @return the latest joining turn
   */
  public long getLatestJoinTurn() {
    return latestJoinTurn;
  }
  
  public boolean hasNoDeadline() {
    // Long.MAX_VALUE marks the absence of a deadline, which is what version 1 data loads as.
    return latestJoinTurn == Long.MAX_VALUE;     
  }

  @Override
  public void validate() throws FullException {
    super.validate();

    // join deadline needs to be >= game creation
    if (latestJoinTurn < 0) {
      throw new FullException("Latest joining turn needs to be greater or equal to 0.");
    }
  }

  @Override
  public Marker describe() {
    return getMatchKind(); 
  }
}
