/*
 * Loads one sound asset as scheduled work and reports the result through a callback. On success,
 * the callback gets full progress and a SoundPlayer built from the loaded sound and the sound
 * cache. On any failure it gets the silent audio handle instead, so the waiting code always
 * receives a result. In both cases the platform is told afterwards that the load is complete.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;
import com.elvovex.lib.boot.plaf.impl.gdx.device.SoundPlayer;

class SoundLoader extends ScheduledWork {

  final PlatformLibGDX app;
  final Handle asset;
  final Callback callback;
  final com.elvovex.lib.boot.audio.Handle soundCache;

  SoundLoader(PlatformLibGDX app, Handle asset, Callback callback, com.elvovex.lib.boot.audio.Handle soundCache) {
    this.app = app;
    this.asset = asset;
    this.callback = callback;
    this.soundCache = soundCache;
  }

  @Override
  public void run() {
    try {
      // load the sound
      Log.trace("Reading/FIX {0}", asset);
      // The asset must be a GdxFile; any other type fails the cast and ends in the silent
      // fallback.
      Sound sound = Gdx.audio.newSound(((GdxFile)asset).getHandle());

      // result
      callback.update(1.0f);
      SoundPlayer player = new SoundPlayer(soundCache, sound);
      callback.succeed(player);

    } catch (Throwable x) {
      Log.error(x, "Error loading sound (using SILENT): " + asset);

      // attempt recovery
      System.gc();

      // silent as a result
      callback.succeed(AudioHandle.SILENT);
    }

    app.onLoadComplete();
  }
}
