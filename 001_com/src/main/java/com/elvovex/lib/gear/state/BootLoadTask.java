package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.system.Boot;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.core.math.version.Version;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.util.Updater;

// last loading step: checks for updates and hands the loaded data to the callback
class BootLoadTask extends MainThreadVoidCallback {

	final BootCallback callback;
	final BootState loader;

	BootLoadTask(final BootState loader, final BootCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void doProgress(float progress) {
		// This step covers the last 5% of progress. For example, progress 0.5 maps to 0.95 + 0.025
		// = 0.975.
		loader.loadState.progress = 0.95f + 0.05f * progress;
	}

	@Override
	public void doDone() {
		try {
			// see if we have a new version available apart from the version we are running
			Version latestVersion;
			try {
				// An unparseable version falls back to the running version, so the update check
				// below finds nothing newer.
				latestVersion = Version.parse((String)loader.versionInfo.value);
			} catch (Exception e) {
				Log.warn("Error parsing version.", e);
				// in this case, we don't know if we need to update and just keep the current version
				latestVersion = Boot.app.getApp().getVersion();
			}

			// check if desktop client is up to date
			if (!Boot.app.getApp().getVersion().isAtLeast(latestVersion)) {
				// The daemon is only updated on desktop, and only when the services report both an
				// available update and auto-update.
				if (Boot.app.getDeviceType() == DeviceType.DESKTOP && Boot.services.hasUpdate() && Boot.services.isAutoUpdate()) {
					// update the daemon to the latest version
					Boot.app.schedule(new DaemonUpdateTask(this));
				}
			}

			// start updater
			Updater.check(VoidCallback.EMPTY, Boot.app.getApp().getVersion().getValue(), loader.locale);

			// proceed loading and setup
			callback.onLoaded((StyleFactory)loader.styles.value, Images.get());
			
			Log.info("Boot Loader: completed in " + (Boot.app.getTime() - loader.startTime) + " milliseconds.");
			
			Boot.app.schedule(new BootDoneTask(this));

		} catch (Exception e) {
			Log.warn("Error initializing boot-up.", e);
			loader.loadState.onError(e);
		}
	}

	@Override
	public void doError(Exception exception) {
		Log.warn("Error loading assets (II).", exception);
		loader.loadState.onError(exception);
	}

}
