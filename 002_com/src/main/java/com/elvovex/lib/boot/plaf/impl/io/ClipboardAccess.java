/*
 * Wraps a platform clipboard so that read and write failures never reach the caller. Subclasses
 * supply readContent and writeContent. The final getContent and setContent catch any exception,
 * log a warning and fall back on a local cache.
 */
package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.api.platform.Clipboard;
import com.elvovex.lib.boot.api.platform.ClipboardCache;
import com.elvovex.lib.boot.api.platform.ClipboardContent;
import com.elvovex.lib.boot.log.Log;

import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public abstract class ClipboardAccess extends Clipboard {

  private ClipboardCache store = new ClipboardCache();
  
  protected ClipboardAccess() {
  }

  @Override
  public final ClipboardContent getContent() {
    try {
      return readContent();
    } 
    catch (Exception ex) {
      Log.warn("Error obtaining clipboard content.", ex);
      
      // use whatever we have as default
      return store.get();
    }
  }

  @Override
  public final void setContent(ClipboardContent content) {
    try {
      // try to set content
      writeContent(content);
      // Cached only after writeContent returns normally, so a failed write keeps the previous
      // fallback value.
      store.set(content);
    }
    catch (Exception ex) {
      Log.warn("Error setting clipboard content.", ex);
    }
  }
  
  protected abstract ClipboardContent readContent() throws UnsupportedFlavorException, IOException;

  protected abstract void writeContent(ClipboardContent content);
}
