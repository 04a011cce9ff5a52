package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.base.file.LocalFile;
import com.elvovex.lib.boot.base.system.audio.SystemCallback;
import com.elvovex.lib.common.crypto.Hasher;
import com.elvovex.lib.common.io.AsyncFileWriter;

class MusicRequestCallback extends Callback {
  
  final Callback callback;
  final SystemCallback settings;
  final StoredResource file;
  final DesktopApplication owner;
  
  MusicRequestCallback(DesktopApplication owner, Callback callback, SystemCallback settings, StoredResource file) {
    super();
    
    this.owner = owner;
    this.callback = callback;
    this.settings = settings;
    this.file = file;
  }
  
  // load the music here
  public void loadBytes(byte[] bytes) {
    // web sound loading not supported yet as the file must be sent to server etc.
    if (Gdx.app.getType() == ApplicationType.WebGL) {
      // Throws before hashing or writing, so nothing is cached on WebGL.
      throw new RuntimeBootException("not supported yet for JavaScript: needs to be sent to server first!");
    }

    // save cached copy
    String hash = Hasher.DEFAULT.hash(bytes).toHex();
    // Content hash names the cache file, so identical bytes share one path.
    LocalFile localCopy = owner.cacheFile(hash);
    
    // start loading the music
    MusicFileLoadTask musicLoadTask = new MusicFileLoadTask(this, localCopy);
    // The task loads music only after the bytes are on disk.
    AsyncFileWriter.write(musicLoadTask, bytes, localCopy);
  }

  @Override
  public void fail(Exception exception) {
    // pass result to callback
    this.callback.fail(exception);
      
    // decrement loading count
    DesktopApplication.decrementLoadingCount(owner);
  }

  @Override
  public void succeed(Object result) {
    // we actually expect an array of bytes from the deployed data input
    loadBytes((byte[])result);
  }
  
}
