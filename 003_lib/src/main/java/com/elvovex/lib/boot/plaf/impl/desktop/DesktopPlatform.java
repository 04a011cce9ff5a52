/*
 * Supplies the desktop build's platform pieces from the build configuration: the starting window
 * size, the purchase cashiers, the store loader and the extra channels. Each factory reads the
 * market from the config and picks one implementation or an empty result. When nothing matches,
 * callers get an empty array or null rather than an exception.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.card.Cashier;
import com.elvovex.lib.boot.card.DealBase;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.plaf.impl.commondesk.PlatformSupplier;
import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.SteamPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ItchIoService;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.GameJoltService;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.DiscordService;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores.AppleStore;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores.MicrosoftStore;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.stores.SteamStore;

public class DesktopPlatform implements PlatformSupplier {

    /**
     * Returns 80% of the frame width in integer math, rounding down: a 1920 wide frame gives
     * 1920*80/100 = 1536. The height argument is ignored.
     */
    public int scaleWidth(int frameWidth, int frameHeight) {
        return frameWidth * 80 / 100; // 80%
    }

    /**
     * Same 80% rule for height: 1080 gives 864. The width argument is ignored.
     */
    public int scaleHeight(int frameWidth, int frameHeight) {
        return frameHeight * 80 / 100; // 80%
    }

    @Override
    public Cashier[] createStores(BuildConfig config) {
        // A null market yields no cashiers. Apple, Microsoft and Steam markets each get their one
        // matching store, and any other market gets an empty array.
        if (config.getMarket() != null) {
            switch (config.getMarket()) {
                case APPLE:
                    return new Cashier[] {new AppleStore()};
                case MICROSOFT:
                    return new Cashier[] {new MicrosoftStore()};
                case STEAM: // steam also is a store
                    return new Cashier[] {new SteamStore()};
                default:
                    // no app store
                    return new Cashier[0];
            }
        }
        // none
        return new Cashier[0];
    }

    @Override
    public DealBase[] createServices(BuildConfig config) {
        // No deal services on desktop, whatever the configuration.
        return new DealBase[0];
    }

    @Override
    public StoreService createLoader(BuildConfig config) {
        // Only Steam, itch.io and Game Jolt markets get a loader, and Steam's is given the
        // launcher's redirect argument. Any other market, or a null one, gets null, so callers
        // must handle a missing loader.
        if (config.getMarket() != null) {
            switch (config.getMarket()) {
                case STEAM:
                    return new SteamPlatform(AppLauncher.redirectArg);
                case ITCH_IO:
                    return new ItchIoService();
                case GAME_JOLT:
                    return new GameJoltService();
                default:
                    // no store
                    return null;
            }
        }
        // none
        return null;
    }

    @Override
    public StoreServiceBase[] createChannels(BuildConfig config) {
        // Discord is offered only when the os.name system property maps to Windows. Other desktops
        // get an empty array.
        if (Platform.fromOsName(System.getProperty("os.name")) == Platform.DESKTOP_WINDOWS) {
            return new StoreServiceBase[] {new DiscordService()};
        }
        return new StoreServiceBase[0];
    }

}
