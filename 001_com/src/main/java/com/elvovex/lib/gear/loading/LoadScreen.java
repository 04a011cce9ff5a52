package com.elvovex.lib.gear.loading;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.ChainLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gear.app.RefreshKey;

/**
 * Holds the image shown while resources are loading.
 *
 */
@Deprecated
public final class LoadScreen implements Refreshable {
	
	/**
	 * Identity token for this resource kind; RefreshRegistry.getRefreshable(TYPE) looks up the
	 * instance registered by LoadScreenTask.
	 */
	public static final RefreshKey TYPE = new RefreshKey();
	
	public RefreshKey getType() {
		return TYPE;
	}
	
	/**
	 * Loads the loading image and registers this resource once done.
	 */
	public static void show(final ChainLoader context) {
		// use the animated image if enabled (the window animates its screen changes) and available
		AppWindow window = UiFactory.getCurrent();
		boolean animated = window != null && window.getText().getShowAnimation() != null;
		// Any failure while probing for the animated file falls back to the static image instead
		// of aborting the load.
		boolean animatedExists;
		try {
			animatedExists = animated && BootController.listenerFacade.resolve("scn_load.png", false).exists();
		} catch (Exception e) {
			animatedExists = false;
		}
		SettableHolder loadingImage = new SettableHolder();
		if (animatedExists) {
			// The load is only queued here; the resource is built later when the queued task
			// posted below completes.
			BootController.contentLoader.loadImage(context.createTracker(loadingImage), BootController.listenerFacade.resolve("scn_load.png", false), ScaleSettings.DEFAULT, null, true);
		} else {
			BootController.contentLoader.loadImage(context.createTracker(loadingImage), BootController.listenerFacade.resolve("scn_load_static.png", false), ScaleSettings.DEFAULT, null, true);
		}
		// Posted after the image is queued so the task receives the pending bitmap and registers
		// the screen once it is done.
		context.setNext(new LoadScreenTask(loadingImage));
	}
	ScaleSettings loadingImage;
	LoadScreen() {
		// created by the loading task
	}
	
	public ScaleSettings getLoadingImage() {
		return loadingImage;
	}
	
	/** Releases the loading image (RefreshRegistry.updateAll refreshes each registered resource once). */
	@Override
	public void update() {
		// Null check makes dispose safe to call twice; the field is cleared after release.
		if (loadingImage != null) {
			loadingImage.release();
			loadingImage = null;
		}
	}

}
