/*
 * Completion handler for the write of a cached sound copy: on success it opens that file as a
 * libGDX Sound and returns a reference-counted handle that deletes the file on its last release,
 * or the silent handle on any error; a write failure is passed on. The owner's loading count drops
 * by one on every path.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.base.media.audio.sound.SoundHandle;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;

/**
 * Loads the sound from file.
 */
class SoundFileLoadTask extends ThreadSafeVoidCallback {
  
  final StoredResource file;
  final SoundRequestCallback parent;
  
  SoundFileLoadTask(SoundRequestCallback parent, StoredResource file) {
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
      Sound sound = Gdx.audio.newSound(((GdxFile)file).getFileHandle());
      
      // return the sound handle to the engine now
      parent.callback.update(1.0f);
      // The handle starts with one reference, held by whoever receives it here.
      parent.callback.succeed(new CountedSoundHandle(this, sound));
    }
    catch (Throwable e) {
      Log.warn("Error loading sound (using SILENT): " + this.parent.file, e);      
      System.gc();
      parent.callback.succeed(SoundHandle.SILENT);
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
