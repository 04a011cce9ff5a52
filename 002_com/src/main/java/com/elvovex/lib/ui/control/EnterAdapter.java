package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.Key;
import com.elvovex.lib.boot.app.platform.input.Keyboard;

/**
 * <p>Adapter that reacts on "enter" pressed for an edit element.</p>
 */
public abstract class EnterAdapter implements EditListener {
  
  /**
   * Called when ENTER is released while shift is not held down.
   */
  public abstract void onEnterPressed();
  
  @Override
  public final void onFocusChange(boolean focused, boolean active) {
    // nothing to do
  }
  
  @Override
  public final void onUpdate() {
    // nothing to do
  }
  
  @Override
  public final void onActivate(boolean active) {
    // nothing to do
  }
  
  @Override
  public final void onCharTyped(Keyboard keyboard, char ch) {
    // nothing to do
  }
  
  @Override
  public final void onKeyPressed(Keyboard keyboard, Key key, boolean pressed) {
    // Acts on the release event only, so one keystroke gives one call; shift plus ENTER is left
    // alone.
    if (!pressed) {
      switch(key) {
      case ENTER:
        if (!keyboard.isShiftDown()) { onEnterPressed(); }
        break;
      }
    }
  }
  
}
