/*
 * Refreshable stored under its own key, which SplashScreen uses to look up the module it loads
 * for; its update does nothing.
 */
package com.elvovex.lib.gear.boot.splash;

import com.elvovex.lib.gear.app.RefreshKey;
import com.elvovex.lib.gear.app.Refreshable;

public final class SplashModule implements Refreshable {
	
	/** Key of this module. */
	public static final RefreshKey instance = new RefreshKey();
	
	@Override
	public void update() {
	}
	
}
