package com.elvovex.lib.gear.game.director;

import com.elvovex.lib.tree.Source;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ai.PlayState;

/**
 * Keyed entry that exposes a name, a UserId and the PlayState options.
 */
public interface GearHandle extends Source {

  String getName();

  UserId getConfig();
  
  PlayState getOptions();
  
}
