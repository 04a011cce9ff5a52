package com.elvovex.lib.gear.loading;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.base.data.LoadContext;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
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
	public static void show(final LoadContext context) {
		// use the animated image if enabled and available
		boolean animated = BootController.systemInfo.getConfig().isAnimated();
		// Any failure while probing for the animated file falls back to the static image instead
		// of aborting the load.
		boolean animatedExists;
		try {
			animatedExists = animated && BootController.Files.get("scn_load.png").exists();
		} catch (Exception e) {
			animatedExists = false;
		}
		ResultHolder loadingImage;
		if (animatedExists) {
			// The load is only queued here; the resource is built later when the queued task
			// posted below completes.
			loadingImage = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_load.png"), null);
		} else {
			loadingImage = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_load_static.png"), null);
		}
		// Posted after the image is queued so the task receives the pending bitmap and registers
		// the screen once it is done.
		context.post(new LoadScreenTask(loadingImage));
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
			loadingImage.dispose();
			loadingImage = null;
		}
	}

}
