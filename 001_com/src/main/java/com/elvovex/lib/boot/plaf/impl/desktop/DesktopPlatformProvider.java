/*
 * Chooses desktop services from the configuration's market: the store list and the loader depend
 * on it, the achievement list is always empty, and Discord is always the single channel. It also
 * derives a default window size as 80 percent of a preferred size.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.app.Configuration;
import com.elvovex.lib.boot.base.service.AchievementService;
import com.elvovex.lib.boot.base.service.StoreService;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.boot.review.ServiceBase;
import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.PlatformProvider;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DiscordPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.GameJoltPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ItchIoPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.SteamPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores.AppleStore;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores.MicrosoftStore;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores.SteamStore;

/**
 * Offers desktop platform capabilities.
 */
public class DesktopPlatformProvider implements PlatformProvider {

  // determines the size the scaled size to our width/height (pref width & height)
  public int scaledWidth(int prefWidth, int prefHeight) {
    // Integer math with the multiply done first: 80 * 1920 / 100 = 1536; prefHeight is ignored.
    return 80 * prefWidth / 100;
  }
  
  public int scaledHeight(int prefWidth, int prefHeight) {
    // Same rule for height, e.g. 80 * 1080 / 100 = 864; prefWidth is ignored.
    return 80 * prefHeight / 100;
  }
  
  @Override
  public StoreService[] createStores(Configuration configuration) {
    // The null check comes first because switching on a null enum throws NullPointerException.
    if (configuration.getMarket() != null) {
      switch (configuration.getMarket()) {
        case APPLE:
          return new StoreService[] { new AppleStore() };
        case MICROSOFT:
          return new StoreService[] { new MicrosoftStore() };
        case STEAM:
          return new StoreService[] { new SteamStore() };
        // Markets without a store here, such as ITCH_IO or GAME_JOLT, get an empty array rather
        // than null.
        default:
          return new StoreService[0];
      }
    }
    else {
      return new StoreService[0];
    }
  }
  
  @Override
  public AchievementService[] createServices(Configuration configuration) {
    return new AchievementService[0];
  }

  @Override
  public ReviewService createLoader(Configuration configuration) {
    if (configuration.getMarket() != null) {
      switch (configuration.getMarket()) {
        case STEAM:
          // Steam's loader is given the launcher's redirect argument.
          return new SteamPlatform(AppLauncher.redirectArg);
        case ITCH_IO:
          return new ItchIoPlatform();
        case GAME_JOLT:
          return new GameJoltPlatform();
        default:
          // Callers must handle null: markets other than these three, and a missing market, yield
          // no loader.
          return null;
      }
    }
    else {
      return null;
    }
  }

  @Override
  public ServiceBase[] createChannels(Configuration configuration) {
    return new ServiceBase[] { new DiscordPlatform() };
  }
  
}
