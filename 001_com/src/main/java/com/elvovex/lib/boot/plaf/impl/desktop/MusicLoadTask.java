/*
 * Loads music straight from the given file when run, reporting full progress and a GdxMusic result
 * to the callback, or the silent track if anything fails; a player opened before the failure is
 * stopped and disposed first. The owner's loading count is decremented once after either outcome.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.base.file.Executor;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.base.system.audio.SystemCallback;
import com.elvovex.lib.boot.plaf.impl.desktop.backend.GdxFile;
import com.elvovex.lib.boot.plaf.impl.desktop.backend.GdxMusic;

/**
 * Executes the actual loading and passes the result to the callback.
 */
class MusicLoadTask extends DelayedAction {

  final Executor file;
  final Callback callback;
  final SystemCallback settings;
  final DesktopApplication owner;
  
  MusicLoadTask(DesktopApplication owner, Executor file, Callback callback, SystemCallback settings) {
    super();
    
    this.owner = owner;
    this.file = file;
    this.callback = callback;
    this.settings = settings;
  }

  @Override
  public void run() {
    // Declared outside the try so the catch can dispose a player created before a later step, such
    // as the callback, threw.
    Music music = null;
    try { 
      // load the music
      if (owner.getSettings().isDebug()) {
        Log.debug("Reading/FIX " + file);
      }
      music = Gdx.audio.newMusic(((GdxFile)file).getFileHandle());
      
      // return the music handle to the engine now
      callback.onProgress(1.0f);
      callback.onResult(new GdxMusic(settings, music));
    }
    catch (Throwable e) {
      Log.warn("Error loading sound (using SILENT): " + file, e);
      System.gc();
      
      // close the player if in doubt
      if (music != null) {
        // Errors from stopping or disposing are swallowed so that the silent result is still
        // delivered.
        try {
          music.stop();
          music.dispose();
          music = null;
        }
        catch (Exception e2) {
          // ignore...
        }
      }
      
      // return silent
      callback.onResult(Music2.SILENT2);
    }
    
    // decrement loading count
    DesktopApplication.decrementLoadingCount(owner);
  }

}
