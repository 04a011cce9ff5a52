/*
 * Completion callback for the asynchronous write of sound bytes by SoundLoadCallback. It loads the
 * written file as a libGDX Sound and delivers a SoundHandle, which handles deleting the file.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;

class SoundLoadTask extends ThreadSafeVoidCallback {

	final SoundLoadCallback parent;
	final StoredResource file;
	
	SoundLoadTask(SoundLoadCallback parent, StoredResource file) {
		this.parent = parent;
		this.file = file;
	}
	
	@Override
	public void onSucceed() {
		try {
			Log.debug("Reading/FIX {0}", this.file);
			// Load errors are reported through succeed with the SILENT handle rather than through
			// fail, so only a failed write reaches the caller's fail. onLoadComplete follows in
			// both cases.
			Sound sound = Gdx.audio.newSound(((GdxFile)file).getHandle());
			this.parent.callback.update(1);
			this.parent.callback.succeed(new SoundHandle(this, sound));
		} catch (Throwable e) {
			// any failure falls back to silent audio
			Log.error(e, "Error loading sound (using SILENT): " + this.parent.file);
			System.gc();
			this.parent.callback.succeed(AudioHandle.SILENT);
		}
		this.parent.loader.onLoadComplete();
	}

	@Override
	public void onFail(Exception e) {
		this.parent.callback.fail(e);
		this.parent.loader.onLoadComplete();
	}

}
