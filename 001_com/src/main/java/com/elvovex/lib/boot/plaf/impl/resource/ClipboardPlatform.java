/*
 * Wraps a subclass's system clipboard access so that exceptions from its hooks are logged rather
 * than thrown. Reads fall back to a locally held copy of the last content that was successfully
 * written.
 */
package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.core.app.AbstractClipboard;
import com.elvovex.lib.boot.core.app.ClipboardContent;
import com.elvovex.lib.boot.core.app.ClipboardHolder;
import com.elvovex.lib.boot.log.Log;

import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public abstract class ClipboardPlatform extends AbstractClipboard {
  
  private final ClipboardHolder clipboard;

  protected ClipboardPlatform() {
    // clipboard
    clipboard = new ClipboardHolder();
  }

  @Override
  public final ClipboardContent getClipboardContent() {
    try {
      return getClipboardPlatform();
    } catch (Exception error) {
      Log.warn("Error obtaining clipboard content.", error);
      // This is the copy stored by the last successful setClipboard, so a failing system read
      // still returns the program's own most recent content.
      return clipboard.get();
    }
  }

  @Override
  public final void setClipboard(ClipboardContent content) {
    // The local copy is updated only after writeClipboard returns, so a failed write leaves the
    // previous fallback value in place.
    try {
      // write to platform clipboard
      writeClipboard(content);
  
      // keep local version
      clipboard.set(content);
    } catch (Exception error) {
      Log.warn("Error setting clipboard content.", error);
    }    
  }

  protected abstract ClipboardContent getClipboardPlatform() throws UnsupportedFlavorException, IOException;

  protected abstract void writeClipboard(ClipboardContent content);

}
