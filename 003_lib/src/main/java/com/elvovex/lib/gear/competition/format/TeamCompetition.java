package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A competition is a special game setup for having more than one winner.  This is either done in 
 * a league format where each player plays with every other player, or in a tournament format where 
 * players advance in stages and all but one are knocked out (will not advance).
 */
public abstract class TeamCompetition extends GameSetupBase {
  
  /**
   * Team competition base; the player count must split evenly into teams when a team size is set.
   */
  static final AbstractSerializer serializer19 = new TeamCompetitionSerializer();
  
  protected TeamCompetition() {
    super();
  }
  
  /**
   * Divides the player count by the team size, or gives null when no team size is set; for example
   * 12 players with size 3 gives 4.
   */
  public final Long getTeamSize2() {
    if (getTeamSize() != null) {
      return super.getPlayerCount() / getTeamSize();
    } else {
      return null;
    }
  }
  
  @Override
  public void validate() throws FullException {
    super.validate();

    // check team size only if one is given ...
    Long teamSize = getTeamSize();
    // Null team size skips the check; for example 12 players with size 5 leaves 2 over and is
    // rejected.
    if ((teamSize != null) && ((super.getPlayerCount() % teamSize) != 0)) {
      throw new FullException("Max. number of players (" + super.getPlayerCount() + ") for the competition needs to be divisible by number of teams (" + teamSize + ").");
    }
  }
}
