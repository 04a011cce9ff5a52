/*
 * Placeholder competition for unreadable type characters: it describes itself with unknownKind and
 * reports Long.MAX_VALUE as its duration for any player count.
 */
package com.elvovex.lib.gear.competition.format;

public final class UnknownCompetition extends TeamCompetition {
  
  public static final GroupKind unknownKind = new UnknownGroupKind('U');
  
  UnknownCompetition() {
    super();
  }

  @Override
  public Marker describe() {
    return unknownKind; 
  }
  
  @Override
  public long computeDuration(long playerCount) {
    // means "forever"
    return Long.MAX_VALUE;
  }
}
