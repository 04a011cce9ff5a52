package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A game is a setup for one single game.
 */
public abstract class Schedule extends GameSetupBase {
  
  /**
   * Base for single-game setups.
   */
  static final AbstractSerializer serializer23 = new ScheduleSerializer();
  
  protected Schedule() {
    super();
  }
}
