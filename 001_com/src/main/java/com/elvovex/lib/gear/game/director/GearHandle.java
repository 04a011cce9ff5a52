package com.elvovex.lib.gear.game.director;

import com.elvovex.lib.base.ids.key.entry.Entry;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ai.PlayState;

/**
 * Keyed entry that exposes a name, a GearConfig and the PlayState options.
 */
public interface GearHandle extends Entry {

  String getName();

  GearConfig getConfig();
  
  PlayState getOptions();
  
}
