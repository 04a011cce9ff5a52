package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.core.device.input.MouseCursor;
import com.elvovex.lib.boot.input.AbstractKeyboard;
import com.elvovex.lib.boot.input.Updatable;

/**
 * Forwards cursor requests (create, set, push, undo, reset) to the platform unless touch mode is
 * forced.
 */
class BufferListener extends AbstractKeyboard {

  final PlatformLibGDX owner;

  BufferListener(PlatformLibGDX owner) {
    this.owner = owner;
  }

  @Override
  public Updatable translateEvent(Bitmap[] tileset, int[] values, int col, int row) {
    return (Updatable) owner.createCursor(tileset, values, col, row);
  }

  @Override
  public void onKeyPressed(Updatable key) {
    // Cursor requests are dropped while touch mode is forced, so none reach the owner until it is
    // off again.
    if (!owner.touchForced) {
      owner.setCursor((MouseCursor) key);
    }
  }

  @Override
  public void onKeyReleased(Updatable key) {
    if (!owner.touchForced) {
      owner.pushCursor((MouseCursor) key);
    }
  }

  @Override
  public void onKeyTyped(Updatable key) {
    if (!owner.touchForced) {
      owner.undoCursor((MouseCursor) key);
    }
  }

  @Override
  public void reset() {
    // A reset is skipped too while touch mode is forced, so the owner's cursor stack stays as it
    // was.
    if (!owner.touchForced) {
      owner.resetCursor();
    }
  }

}
