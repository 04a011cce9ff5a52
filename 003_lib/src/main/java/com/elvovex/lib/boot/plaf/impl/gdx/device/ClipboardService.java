package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.identity.Attribute;
import com.elvovex.lib.boot.identity.AttributeKey;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.stream.ClipboardBase;

/**
 * The system clipboard accessed via libGDX.
 */
public final class ClipboardService extends ClipboardBase {

  @Override
  public boolean hasKey(AttributeKey key) {
    // Only the name key is answered from the clipboard, and any other key returns false.
    if (key == AttributeKey.NAME) {
      try {
        // clipboard available??
        return Gdx.app.getClipboard().hasContents();
      } catch (Exception e) {
        // treat any error as no contents
        Log.error(e, "Error obtaining clipboard contents.");
        return false;
      }
    } else {
      // other keys are not supported
      return false;
    }
  }

  @Override
  public Attribute readContent() {
    // do we have clipboard contents
    String contents = Gdx.app.getClipboard().getContents();
    // Returns null when the clipboard holds no text.
    if (contents != null) {
      return new ClipboardContents(this, contents);
    } else {
      // nothing
      return null;
    }
  }

  /**
   * Stores the content in the clipboard.
   */
  @Override
  public void writeContent(Attribute attachment) {
    // The attachment must hold a String under the name key, or the cast throws.
    Gdx.app.getClipboard().setContents((String)attachment.getValue(AttributeKey.NAME));
  }

}
