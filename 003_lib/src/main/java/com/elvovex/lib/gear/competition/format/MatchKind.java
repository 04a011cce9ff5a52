package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A match is a match-up of multiple players.
 */
public abstract class MatchKind extends Marker {
 
  /**
   * Match kinds are shared constants, and reading gives back those same instances.
   */
  public static final AbstractSerializer serializer24 = new MatchKindSerializer();
  
  protected MatchKind(char symbol) {
    super(symbol);
  }
  
  @Override
  public boolean isActive() {
    // Match kinds report true here, unlike group kinds.
    return true;
  }
}
