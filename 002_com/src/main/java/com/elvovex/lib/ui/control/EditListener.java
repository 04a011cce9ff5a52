/*
 * Callbacks an edit element reports: focus and activation changes, content updates, typed
 * characters and key presses or releases.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.platform.input.Key;
import com.elvovex.lib.boot.app.platform.input.Keyboard;

public interface EditListener {
  
  public void onFocusChange(boolean focused, boolean active);
  public void onUpdate();
  public void onActivate(boolean active);
  
  public void onCharTyped(Keyboard keyboard, char ch);
  public void onKeyPressed(Keyboard keyboard, Key key, boolean pressed);
  
}
