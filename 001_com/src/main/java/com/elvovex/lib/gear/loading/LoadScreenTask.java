package com.elvovex.lib.gear.loading;

import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.boot.core.graphics.archive.ArchiveFile;
import com.elvovex.lib.gear.app.state.Resources;

/**
 * Runs on the main thread after the queued image load finishes.
 */
final class LoadScreenTask extends MainThreadSimpleCallback {

	final Bitmap image;
	
	LoadScreenTask(Bitmap image) {
		this.image = image;
	}

	@Override
	public void doDone() {
		// create the resource
		LoadScreen loadScreen = new LoadScreen();
		// Assumes the loaded bitmap's data is an ArchiveFile; any other type throws
		// ClassCastException here.
		loadScreen.loadingImage = (ArchiveFile)image.data;
		
		// register...
		Resources.register(loadScreen);
	}
	
}
