package com.elvovex.lib.gear.loading;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.RefreshRegistry;

/**
 * Runs on the main thread after the queued image load finishes.
 */
final class LoadScreenTask extends ThreadSafeTask {

	final ResultHolder image;
	
	LoadScreenTask(ResultHolder image) {
		this.image = image;
	}

	@Override
	public void onComplete() {
		// create the resource
		LoadScreen loadScreen = new LoadScreen();
		// Assumes the loaded bitmap's data is an ScaleSettings; any other type throws
		// ClassCastException here.
		loadScreen.loadingImage = (ScaleSettings)image.value;
		
		// register...
		RefreshRegistry.register(loadScreen.getType(), loadScreen);
	}
	
}
