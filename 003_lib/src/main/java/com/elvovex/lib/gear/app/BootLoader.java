/*
 * Handles the second loading phase, moving progress from 0.95 toward 1.0. On success it parses the
 * loaded version string, falling back to the running build's version, and when the build is older
 * it may schedule DaemonUpdater in the background on desktop. It then stores the current build
 * version, runs the StateInitializer with the loaded screen and GameResources, logs the boot time
 * and schedules ResetScheduler to leave the loading state. Any exception in these steps, or a
 * failed load, sets the owner's error and no transition is scheduled.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.core.math.version.SemanticVersion;

class BootLoader extends ThreadSafeVoidCallback {

	final AssetLoader parent;
	final StateInitializer initializer;
	
	BootLoader(AssetLoader parent, StateInitializer initializer) {
		this.parent = parent;
		this.initializer = initializer;
	}
	
	@Override
	public void onUpdate(float completeness) {
		// Example: completeness 0 gives 0.95 and 1 gives about 1.0, continuing where AssetLoader
		// stopped.
		parent.owner.progress = 0.95f + 0.050000012f * completeness;
	}

	@Override
	public void onSucceed() {
		try {
			// fix version number if possible 
			SemanticVersion latestVersion = null;
			try {
				// A parse error is only logged; latestVersion then stays null and the fallback
				// below applies.
				latestVersion = SemanticVersion.parse2((String)parent.versionLoader.value);
			} catch (Exception e) {
				Log.error(e, "Error parsing version.");
			}
			// Falls back to the running build's own version.
			if (latestVersion == null) {
				// default version
				latestVersion = BootController.systemInfo.getBuildConfig().getBuild();
			}
			
			// update daemon if a newer version can be found
			if (!BootController.systemInfo.getBuildConfig().getBuild().isAtLeast(latestVersion)) {
				// The daemon is updated only on desktop, from an installed release outside an IDE,
				// when the daemon is supported and installed.
				if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
					if (!BootController.systemInfo.isLocal()) {
						if (!BootController.systemInfo.isIde()) {
							if (BootController.displayFacade.isDaemonSupported() && BootController.displayFacade.isDaemonInstalled()) {
								// Runs off the current thread, so the daemon install does not
								// block the rest of boot.
								BootController.systemInfo.runInBackground(new DaemonUpdater(this));
							}
						}
					}
				}
			}

			// store the current version
			Storage.writeStringAsync(VoidCallback.EMPTY, BootController.systemInfo.getBuildConfig().getBuild().format(), parent.logger);

			// and finally initialize
			initializer.initialize((ViewFactory)parent.assets.value, GameResources.getInstance());

			// finally finish boot state
			Log.debug("Boot Loader: completed in "+(BootController.systemInfo.getTime() - parent.startTime)+" milliseconds.");

			// Reached only when every step above succeeded; the state transition itself is
			// deferred to ResetScheduler.
			BootController.systemInfo.runInBackground(new ResetScheduler(this));
			
		} catch (Exception e) {
			// Any exception from initialization or storing the version ends boot in the owner's
			// error state.
			Log.error(e, "Error initializing boot-up.");
			parent.owner.setError(e);
		}
	}

	@Override
	public void onFail(Exception exception) {
		Log.error(exception, "Error loading assets (II).");
		parent.owner.setError(exception);
	}
	
}
