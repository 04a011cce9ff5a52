/*
 * Listener base that sends typed characters and key events, both presses and releases, to the
 * single abstract onAction. Focus, update and activation callbacks are empty hooks to override.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.Key;
import com.elvovex.lib.boot.app.platform.input.Keyboard;

public abstract class EditAdapter implements EditListener {

  public abstract void onAction();
  
  @Override
  public void onFocusChange(boolean focused, boolean active) {
    // override for action!
  }
  
  @Override
  public void onUpdate() {
    // override for action!
  }
  
  @Override
  public void onActivate(boolean active) {
    // override for action!
  }
  
  @Override
  public void onCharTyped(Keyboard keyboard, char ch) {
    onAction();
  }
  
  @Override
  public void onKeyPressed(Keyboard keyboard, Key key, boolean pressed) {
    // This runs on release as well as press, so one keystroke calls onAction twice.
    onAction();
  }
  
}
