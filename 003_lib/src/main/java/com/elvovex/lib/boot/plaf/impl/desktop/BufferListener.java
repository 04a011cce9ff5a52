package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.input.AbstractKeyboard;
import com.elvovex.lib.boot.input.Updatable;

/**
 * Forwards key events to the platform unless its input is disabled.
 */
class BufferListener extends AbstractKeyboard {

  final PlatformLibGDX owner;

  BufferListener(PlatformLibGDX owner) {
    this.owner = owner;
  }

  @Override
  public Updatable translateEvent(Bitmap[] tileset, int[] values, int col, int row) {
    return owner.translateEvent(tileset, values, col, row);
  }

  @Override
  public void onKeyPressed(Updatable key) {
    // Key events are dropped while the owner's input is disabled, so none reach it until it is
    // enabled again.
    if (!owner.inputDisabled) {
      owner.onKeyPressed(key);
    }
  }

  @Override
  public void onKeyReleased(Updatable key) {
    if (!owner.inputDisabled) {
      owner.onKeyReleased(key);
    }
  }

  @Override
  public void onKeyTyped(Updatable key) {
    if (!owner.inputDisabled) {
      owner.onKeyTyped(key);
    }
  }

  @Override
  public void reset() {
    // A reset is skipped too while input is disabled, so key state held by the owner stays as it
    // was.
    if (!owner.inputDisabled) {
      owner.resetKeys();
    }
  }

}
