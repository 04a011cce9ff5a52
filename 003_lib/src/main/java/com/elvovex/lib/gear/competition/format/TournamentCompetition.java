package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A tournament competition is where players advance in stages by winning their matches and losing 
 * all other players to elimination.  The number of players in each match and advancing are 
 * determined at creating the competition and are equal for all players.
 */
public final class TournamentCompetition extends TeamCompetition {
  
  static final AbstractSerializer serializer22 = new TournamentCompetitionSerializer();
  
  public static final GroupKind tournamentKind = new TournamentGroupKind('T');

  // used by the serializer
  TournamentCompetition() {
    super();
  }
  
  public static TournamentCompetition create(long maxPlayers, Long teamSize, long gameSize, long advancingCount) throws FullException {
    TournamentCompetition competition = new TournamentCompetition();

    competition.initialize(maxPlayers, teamSize);
    // New tournaments always start with rounds set to 2.
    competition.rounds = 2;
    competition.gameSize = gameSize;
    competition.advancingCount = advancingCount;

    // validate
    competition.validate();

    return competition;
  }

  byte rounds;
  long gameSize;
  long advancingCount;
  
  public GroupKind getGroupKind() {
    return tournamentKind;
  }

  @Override
  public long computeDuration(long playerCount) {
    // compute number of round necessary ...
    long r = 1; // final play/game
    long gameCount = 1; 
    long g = gameSize; 
    while (playerCount > g) {
      r++; 
      
      // Example: gameSize 4 and advancingCount 2 give 16 players as 8, then 4 players, which is 3
      // rounds.
      gameCount *= (gameSize / advancingCount); // games needed in the round before ...
      g = gameCount * gameSize; 
    }
    
    return r;
  }
  
  /**
   * Returns true only when b is strictly less than a.
   */
  public boolean isWithin(long a, long b) {
    if (b >= a) {
      return false;
    }
    
    return true;
  }
  
  public long getGameSize() {
    return gameSize;
  }
  
  public long getAdvancingCount() {
    return advancingCount;
  }
  
  /**
   * Returns true when playerCount is not an exact bracket size; with gameSize 4, advancing 2 and
   * 10 players, g becomes 16, so the answer is true.
   */
  public boolean needsExtraRound(long playerCount) {
    // compute number of round necessary ...
    long gameCount = 1; 
    long g = getGameSize();
    final long gs = getGameSize();
    final long advancingCount2 = getAdvancingCount();
    while (playerCount > g) {
      gameCount *= (gs / advancingCount2); // games needed in the round before ...
      g = gameCount * gs; 
    }
    
    // extra round when not exact
    if ((playerCount > gs) && (playerCount != g)) {
      return true;
    }
    
    return false;
  }
  
  @Override
  public void validate() throws FullException {
    super.validate();
    
    // The 512-game limit checks the player count against 512 * gameSize.
    if (super.getPlayerCount() > 10000) {
      throw new FullException("Maximum number of players needs to be equal or less than 10000 (too many players).");
    }
    if (super.getPlayerCount() > (512 * gameSize)) {
      throw new FullException("Maximum number of games for the first round needs to be equal or less than 512 (too many players).");
    }

    if (gameSize < 2) {
      throw new FullException("Game player count needs to be greater or equal to 2.");
    }
    // With gameSize 4, advancingCount may be 1 or 2, and it must divide 4 evenly.
    if ((advancingCount * 2) > gameSize) {
      throw new FullException("Number of advancing players needs to be equal or less than 50% of the game size.");
    }
    // The zero check comes first, so no modulo by zero happens here; it also keeps the loops in
    // computeDuration and needsExtraRound from dividing by zero.
    if ((advancingCount == 0) || ((gameSize % advancingCount) != 0)) {
      throw new FullException("Number of advancing players needs to be divisible by game size.");
    }
    
    // Teams must be smaller than a game and must divide both gameSize and advancingCount.
    if (getTeamSize2() != null) {
      if (getTeamSize2() >= gameSize) {
        throw new FullException("Team member count needs to be smaller than game size");
      }
      if ((gameSize % getTeamSize2()) != 0) {
        throw new FullException("Game size needs to be divisible by team member count.");
      }
      if ((advancingCount % getTeamSize2()) != 0) {
        throw new FullException("Advancing player size needs to be divisible by team member count.");
      }
    }
  }

  @Override
  public Marker describe() {
    return getGroupKind(); 
  }
}
