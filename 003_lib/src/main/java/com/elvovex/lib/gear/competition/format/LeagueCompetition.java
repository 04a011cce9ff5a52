/*
 * Configures a league competition: creation decides whether all games run at once, stores the
 * finalOnly flag and two automation counters, then validation caps the player count at 32 times
 * getTeamSize2(), or 8 times it when games are not all simultaneous, using 1 when there is no team
 * size.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A league competition is where all players play other players while building up a score.
 */
public final class LeagueCompetition extends TeamCompetition {
  
  static final AbstractSerializer serializer21 = new LeagueCompetitionSerializer();

  public static final GroupKind leagueKind = new LeagueGroupKind('G');

  // used by the serializer
  LeagueCompetition() {
    super();
  }
  
  public static LeagueCompetition create(long maxPlayers, Long teamSize, long gameDuration) throws FullException {
    // determine if all games should be simultaneous ...
    
    final long timeForDecision = 4 * 3600 * 1000; // 4 hours
    // Durations under 14,400,000, four hours in milliseconds, make all games simultaneous; e.g.
    // 3,600,000 gives true and 14,400,000 gives false.
    boolean allGamesSimultaneous = (gameDuration < timeForDecision); // 4 hours
    
    // Defaults here are finalOnly false, initAuto 2 and killAuto 1.
    return create(maxPlayers, teamSize, allGamesSimultaneous, false, 2, 1);
  }

  public static LeagueCompetition create(long maxPlayers, Long teamSize, boolean allGamesSimultaneous, boolean finalOnly, long initAuto, long killAuto) throws FullException {
    LeagueCompetition competition = new LeagueCompetition();

    competition.initialize(maxPlayers, teamSize);
    
    competition.allGamesSimultaneous = allGamesSimultaneous;
    competition.finalOnly = finalOnly; 
    competition.initAuto = initAuto;
    competition.killAuto = killAuto; 

    // validate
    competition.validate();

    return competition;
  }  

  long initAuto;
  long killAuto;
  
  boolean allGamesSimultaneous;
  boolean finalOnly; 
  
  public GroupKind getGroupKind() {
    return leagueKind;
  }

  @Override
  public long computeDuration(long playerCount) {
    return 1; // all finish at once :-) 
  }
  
  @Override
  public void validate() throws FullException {
    super.validate();
    
    // max. player count
    if (super.getPlayerCount() > (32 * (getTeamSize2() != null ? getTeamSize2() : 1))) {
      // With teamSize 3 and 24 players, getTeamSize2() is 8, so the cap is 256; without a team
      // size the multiplier is 1 and the cap is 32.
      throw new FullException("Maximum number of players needs to be less than " + (32 * (getTeamSize2() != null ? getTeamSize2() : 1)) + ".");
    }

    if (!allGamesSimultaneous) {
      // Only non-simultaneous leagues get the tighter cap, e.g. 12 players without a team size
      // fail here but pass when allGamesSimultaneous is true.
      if (super.getPlayerCount() > (8 * (getTeamSize2() != null ? getTeamSize2() : 1))) {
        throw new FullException("Maximum number of players for when all games are played at the same time: " + (8 * (getTeamSize2() != null ? getTeamSize2() : 1)) + ".");
      }
    }
  }

  @Override
  public Marker describe() {
    return getGroupKind(); 
  }
}
