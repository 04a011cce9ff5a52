/*
 * Completion callback for the asynchronous write of music bytes. Once the stored file is written,
 * it opens that file as libGDX Music and delivers a reference-counted MusicHandle. The handle
 * keeps this task so it can reach the file for later deletion.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.base.media.audio.music.MusicAudioHandle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class MusicLoadTask extends ThreadSafeVoidCallback {

	final MusicLoadCallback parent;
	final StoredResource file;
	
	MusicLoadTask(MusicLoadCallback parent, StoredResource file) {
		this.parent = parent;
		this.file = file;
	}
	
	@Override
	public void onSucceed() {
		try {
			Log.debug("Reading/FIX {0}", this.file);
			Music music = Gdx.audio.newMusic(((GdxFile)this.file).getHandle());
			this.parent.callback.update(1);
			this.parent.callback.succeed(new MusicHandle(this, music));
		} catch (Throwable e) {
			// any failure falls back to silent audio
			Log.error(e, "Error loading sound (using SILENT): " + this.parent.file);
			System.gc();
			this.parent.callback.succeed(MusicAudioHandle.SILENT);
		}
		this.parent.loader.onLoadComplete();
	}

	@Override
	public void onFail(Exception e) {
		this.parent.callback.fail(e);
		this.parent.loader.onLoadComplete();
	}

}
