/*
 * Relays keyboard key and character events to the owning window, attaching the keyboard's state as
 * read at each event.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.boot.input.HybridKeyboard;
import com.elvovex.lib.boot.input.keys.Key;

class KeyListener implements com.elvovex.lib.boot.input.KeyListener {

  final HybridKeyboard layout;
  final AppWindow owner;
  
  KeyListener(AppWindow parent, HybridKeyboard layout) {
    this.owner = parent;
    this.layout = layout;
  }
  
  @Override
  public void onKey(Key key, boolean pressed) {
    // State is read on every call rather than cached.
    owner.keyPressed(layout.getState(), key, pressed);
  }
  
  @Override
  public void onChar(char c) {
    owner.keyTyped(layout.getState(), c);
  }
  
}
