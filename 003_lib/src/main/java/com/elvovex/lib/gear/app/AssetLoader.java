/*
 * Receives the first phase of asset loading for a LoadingState and maps its progress to 0 to 0.95.
 * On success it shows the loaded screen, installs the message bundle and starts a RootLoader whose
 * completion goes to BootLoader. Its fields are read later along the chain of parent links by
 * BootLoader and StateResetter. A failure logs the error and puts the owner into its error state.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.i18n.CurrentBundle;
import com.elvovex.lib.i18n.MessageBundle;

class AssetLoader extends ThreadSafeVoidCallback {

	final LoadingState owner;
	final SettableHolder assets;
	/**
	 * Its value must be a MessageBundle once loading succeeds, as onSucceed casts it.
	 */
	final ResultHolder assetsLoader;
	/**
	 * Its value is read by BootLoader as the latest version string.
	 */
	final ResultHolder versionLoader;
	/**
	 * Handed by BootLoader to Storage.writeStringAsync when it stores the current build version.
	 */
	final StoredResource logger;
	/**
	 * Subtracted from the system time by BootLoader to log how long boot took.
	 */
	final long startTime;

	AssetLoader(LoadingState owner, SettableHolder assets, ResultHolder assetsLoader, ResultHolder versionLoader, StoredResource logger,
			long startTime) {
		this.owner = owner;
		this.assets = assets;
		this.assetsLoader = assetsLoader;
		this.versionLoader = versionLoader;
		this.logger = logger;
		this.startTime = startTime;
	}

	@Override
	public void onUpdate(float completeness) {
		// Example: completeness 0.5 gives progress 0.475; the last 5 percent is left for
		// BootLoader.
		owner.progress = 0.95f * completeness;
	}

	@Override
	public void onSucceed() {
		ViewFactory screen = (ViewFactory)assets.value;

		// set up screen
		UiFactory.showScreen(screen);

		// fall back to English if the screen is not available
		if (!screen.isAvailable()) {
			// Runs before the bundle is installed, so the default locale is already English when
			// the bundle is set below.
			Locale.setDefault(Locale.ENGLISH);
		}
		{
			MessageBundle bundle = (MessageBundle)assetsLoader.value;
			CurrentBundle.setBundle(bundle);
		}

		// prepare boot
		RootLoader loader = RootLoader.create();
		// The owner builds its screen initializer against this loader; BootLoader calls it once
		// the loader is done.
		final StateInitializer initializer = owner.createScreen(loader);

		loader.attachDoneCallback(new BootLoader(this, initializer));
	}

	@Override
	public void onFail(Exception exception) {
		Log.error(exception, "Error loading assets (I).");
		owner.setError(exception);
	}
	
}
