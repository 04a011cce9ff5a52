/*
 * Encodes the round's collected snapshots into a GIF, using the trainer's frameDelay, and starts
 * an asynchronous write to baseName plus ".gif" in app storage.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.media.animation.GifEncoder;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.storage.StorageFile;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;

class GifTask extends ScheduledWork {

	final Bitmap[] frames;
	final String baseName;
	final RoundTask owner;

	GifTask(RoundTask owner, Bitmap[] frames, String baseName) {
		super();
		this.owner = owner;
		this.frames = frames;
		this.baseName = baseName;
	}

	@Override
	public void run() {
		try {
			byte[] data = GifEncoder.encode(frames, owner.owner.frameDelay, 0);
			StorageFile file = AppHost.getStorage().resolve(baseName + ".gif");
			Completion callback = new GifSaveCallback(this, file);
			Transfer.saveBytesAsync(callback, data, file);
		} catch (LocalizedException e) {
			Log.warn("Error creating GIF byte-array.", e);
		}
		// The done flag is set even when encoding throws, because Trainer.recordFrame polls it
		// under this same lock and would otherwise never return; it does not wait for the
		// asynchronous write to finish.
		synchronized (owner.lock) {
			owner.done[0] = true;
		}
	}

}
