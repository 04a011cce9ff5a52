/*
 * Supplies desktop services chosen by the settings' distributor: a store library for Apple or
 * Steam, a Steam splash listener, and never any stores. The two scale methods each keep 80 percent
 * of one argument.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.plaf.impl.commondesk.ResourceFactory;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.store.AppleStore;

public class DesktopSetup implements ResourceFactory {

	/**
	 * Only the first argument is used, scaled to 80 percent with integer division; for example
	 * 1024 gives 81920 / 100, truncated to 819.
	 */
	public int scaleWidth(int prefix, int suffix) {
		return 80 * prefix / 100;
	}

	/**
	 * Mirrors scaleWidth but uses only the second argument, so 768 gives 61440 / 100, truncated to
	 * 614.
	 */
	public int scaleHeight(int prefix, int suffix) {
		return 80 * suffix / 100;
	}
	
	@Override
	public com.elvovex.lib.boot.core.service.Library[] getLibraries(
			com.elvovex.lib.boot.core.system.Settings settings) {
		// default is loading of libraries based on the distributor
		if (settings.getDistributor() != null) {
			// A distributor other than Apple or Steam gets an empty array rather than null.
			switch (settings.getDistributor()) {
			case APPLE:
				return new com.elvovex.lib.boot.core.service.Library[] {new AppleStore()};
			case STEAM:
				return new com.elvovex.lib.boot.core.service.Library[] {new com.elvovex.lib.boot.plaf.impl.commondesk.arch.store.SteamworksStore()};
			default:
				return new com.elvovex.lib.boot.core.service.Library[] {};
			}
		}
		else {
			return new com.elvovex.lib.boot.core.service.Library[] {};
		}
	}

	@Override
	public com.elvovex.lib.boot.core.service.Store[] getStores(
			com.elvovex.lib.boot.core.system.Settings settings) {
		// no stores by default
		return new com.elvovex.lib.boot.core.service.Store[] {};
	}

	@Override
	public com.elvovex.lib.boot.core.service.platform.PlatformListener getSplashes(
			com.elvovex.lib.boot.core.system.Settings settings) {
		// default is to get splashes based on the distributor
		// note: for now we only provide Steam here
		if (settings.getDistributor() != null) {
			// Only Steam yields a listener; every other distributor, and a missing one, returns
			// null, so callers must check for it.
			switch (settings.getDistributor()) {
			case STEAM:
				String failoverUrl = com.elvovex.lib.boot.plaf.impl.commondesk.DeskLauncher.redirect;
				return new com.elvovex.lib.boot.plaf.impl.commondesk.arch.SteamPlatform(failoverUrl);
			default:
				return null;
			}
		}
		else {
			return null;
		}
	}

}
