/*
 * Scheduled work that opens music directly from an existing GdxFile handle and delivers a
 * MusicPlayer to the callback. A missing file or any throwable yields the SILENT handle through
 * succeed rather than fail, so callers get a playable handle. onLoadComplete follows.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.base.media.audio.music.MusicAudioHandle;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;
import com.elvovex.lib.boot.plaf.impl.gdx.device.MusicPlayer;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class MusicLoadRunnable extends ScheduledWork {

	final Callback callback;
	final com.elvovex.lib.boot.audio.Handle options;
	final Handle file;
	final PlatformLibGDX loader;

	MusicLoadRunnable(PlatformLibGDX loader, Handle file, Callback callback, com.elvovex.lib.boot.audio.Handle options) {
		this.loader = loader;
		this.file = file;
		this.callback = callback;
		this.options = options;
	}

	@Override
	public void run() {
		Music music = null;
		try {
			Log.debug("Reading/FIX {0}", this.file);

			if (((GdxFile)this.file).exists()) {
				music = Gdx.audio.newMusic(((GdxFile)this.file).getHandle());
				this.callback.update(1);
				this.callback.succeed(new MusicPlayer(this.options, music));
			} else {
				Log.error("Music file does not exists (using SILENT): " + this.file);
				this.callback.succeed(MusicAudioHandle.SILENT);
			}
		} catch (Throwable e) {
			// any failure falls back to silent audio
			Log.error(e, "Error loading music (using SILENT): " + this.file);
			// On failure it asks for a garbage collection. Any Music object already created is
			// stopped and disposed, ignoring errors, so its native resources are freed before
			// falling back to silence.
			System.gc();
			if (music != null) {
				// release resources when we have failed
				try {
					music.stop();
					music.dispose();
					music = null;
				} catch (Exception e1) {
					// ignore
				}
			}
			this.callback.succeed(MusicAudioHandle.SILENT);
		}
		this.loader.onLoadComplete();
	}
	
}
