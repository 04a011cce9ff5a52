/*
 * Implemented by the app. DeskLauncher.launch calls each method once, passing the built AppInfo,
 * to fill the parts, children and base settings.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.api.resource.Library;
import com.elvovex.lib.boot.api.resource.Store;
import com.elvovex.lib.boot.api.resource.splash.Splash;
import com.elvovex.lib.boot.api.system.AppInfo;

/**
 * App-specific defintion of libaries, stores and splashes.
 */
public interface ResourceFactory {

	public Library[] getLibraries(AppInfo root);
	
	public Store[] getStores(AppInfo root);
	
	public Splash getSplashes(AppInfo root);
	
}
