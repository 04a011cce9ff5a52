package com.brineno.app.main;

import com.brineno.app.rules.service.AuthConfig;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.daemon.NotificationDaemon;
import com.elvovex.lib.gear.server.LicenseInfo;

/**
 * Notification daemon for the game. It shares the world registry, rule set and license source with
 * BrineNoApp.
 */
public final class BrineNoLauncher extends NotificationDaemon {


  public BrineNoLauncher() {
    super(World.registry, World.ruleSet);
  }

  @Override
  protected LicenseInfo createData() {
    // Same license source as BrineNoApp.release, so both read identical license data.
    return AuthConfig.getLicenseKey();
  }


}
