package com.brineno.app.main;

import com.brineno.app.rules.service.AuthConfig;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.daemon.Daemon;
import com.elvovex.lib.gear.store.ServiceOptions;

/**
 * Notification daemon for the game. It shares the world registry, rule set and license source with
 * BrineNoApp.
 */
public final class BrineNoLauncher extends Daemon {


  public BrineNoLauncher() {
    super(World.registry, World.ruleSet);
  }

  @Override
  protected ServiceOptions createContext() {
    // Same license source as BrineNoApp.release, so both read identical license data.
    return AuthConfig.getLicenseKey();
  }


}
