/*
 * Completion handler for the write of a cached music copy: on success it opens that file as libGDX
 * Music and hands the engine a handle, falling back to a silent track on any error; on a write
 * failure it passes the error on. On every path the owner's loading count drops by one exactly
 * once.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;

/**
 * Loads the music from file.
 */
class MusicFileLoadTask extends ThreadSafeVoidCallback {

  final StoredResource file;
  final MusicRequestCallback parent;
  
  MusicFileLoadTask(MusicRequestCallback parent, StoredResource file) {
    super();
    
    this.parent = parent;
    this.file = file;
  }

  @Override
  public void onSucceed() {
    try { 
      if (this.parent.owner.getSettings().isDebug()) {
        Log.debug("Reading/FIX " + this.file);
      }
      // A file that is not a GdxFile throws ClassCastException here and ends in the silent
      // fallback.
      Music music = Gdx.audio.newMusic(((GdxFile)file).getFileHandle());
      
      // return the music handle to the engine now
      parent.callback.update(1.0f);
      parent.callback.succeed(new MusicHandle(this, music));
    }
    catch (Throwable e) {
      Log.warn("Error loading sound (using SILENT): " + this.parent.file, e);      
      System.gc();
      parent.callback.succeed(Music2.SILENT2);
    }
    
    // decrement loading count
    DesktopApplication.decrementLoadingCount(this.parent.owner);
  }

  @Override
  public void onFail(Exception error) {
    // pass the error to the callback
    this.parent.callback.fail(error);
    
    // decrement loading count
    DesktopApplication.decrementLoadingCount(this.parent.owner);
  }
  
}
