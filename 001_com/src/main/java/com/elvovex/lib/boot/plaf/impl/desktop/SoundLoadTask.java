/*
 * Loads a sound straight from the given file when run and passes full progress and a GdxSound
 * result to the callback; any Throwable instead logs, requests garbage collection and yields the
 * silent handle. The owner's loading count is decremented once after either outcome.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.base.file.Executor;
import com.elvovex.lib.boot.base.media.audio.sound.SoundHandle;
import com.elvovex.lib.boot.base.system.audio.SystemCallback;
import com.elvovex.lib.boot.plaf.impl.desktop.backend.GdxFile;
import com.elvovex.lib.boot.plaf.impl.desktop.backend.GdxSound;

/**
 * Executes the actual loading and passes the result to the callback.
 */
class SoundLoadTask extends DelayedAction {
  
  final Executor file;
  final Callback callback;
  final SystemCallback settings;
  final DesktopApplication owner;
  
  SoundLoadTask(DesktopApplication owner, Executor file, Callback callback, SystemCallback settings) {
    super();
    
    this.owner = owner;
    this.file = file;
    this.callback = callback;
    this.settings = settings;
  }

  @Override
  public void run() {
    try { 
      // load the sound
      if (owner.getSettings().isDebug()) {
        Log.debug("Reading/FIX " + file);
      }
      // The cast needs a GdxFile; any other Executor fails here and takes the silent path.
      Sound sound = Gdx.audio.newSound(((GdxFile)file).getFileHandle());
      
      // return the sound handle to the engine now
      callback.onProgress(1.0f);
      callback.onResult(new GdxSound(settings, sound));
    }
    catch (Throwable e) {
      Log.warn("Error loading sound (using SILENT): " + this.file, e);      
      System.gc();
      // The caller always gets a result rather than an exception, so it must treat SILENT as a
      // normal handle.
      callback.onResult(SoundHandle.SILENT);
    }
    
    // decrement loading count
    DesktopApplication.decrementLoadingCount(owner);
  }
  
}
