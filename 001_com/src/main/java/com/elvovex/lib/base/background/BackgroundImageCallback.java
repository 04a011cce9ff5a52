package com.elvovex.lib.base.background;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * Receives the decoded picture of a BackgroundImage and places it; a picture that arrives after
 * the image was paused (or resumed again) is dropped.
 */
final class BackgroundImageCallback extends ThreadSafeCallback {

	final BackgroundImage owner;
	final int generation;

	BackgroundImageCallback(BackgroundImage owner, int generation) {
		this.owner = owner;
		this.generation = generation;
	}

	@Override
	public void onSucceed(Object result) {
		synchronized (owner.lock) {
			if (owner.generation != generation || owner.image != null) {
				// paused meanwhile: not needed any more
				return;
			}
		}
		ScaleSettings image = BootController.contentLoader.createTile((Bitmap) result, ScaleMode.SMOOTH, owner.getCallback());
		boolean keep;
		synchronized (owner.lock) {
			keep = (owner.generation == generation) && (owner.image == null);
			if (keep) {
				owner.image = image;
			}
		}
		if (!keep) {
			image.release();
		}
	}

	@Override
	public void onFail(Exception e) {
		// the placeholder stays in place
		Log.warn(e, "Error loading background image.");
	}

}
