/*
 * Relays pointer events from the window's scroll bar device: each event first updates the window's
 * gesture tracker, then reaches the window's handlers together with that tracker.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.PointerListener;

class MouseListener implements PointerListener {
  
  final KeyboardApi scrollBar;
  final AppWindow owner;
  
  MouseListener(AppWindow parent, KeyboardApi scrollBar) {
    this.owner = parent;
    this.scrollBar = scrollBar;
  }
  
  /**
   * y is shifted by the focus value because render translates content down by it; with focus 40, a
   * pointer at y 100 lands at 60.
   */
  @Override
  public void moveTo(int x, int y) {
    // track the gesture
    owner.scrollBarDrawer.moveTo(x, y - owner.getFocusValue());

    // do event handling ...
    owner.handleMouse(scrollBar.isLeftModifier(), scrollBar.isRightModifier(), x, y - owner.getFocusValue(), owner.scrollBarDrawer);
  }
  
  @Override
  public void setButton(int x, int y, int button, boolean pressed) {
    // track the gesture
    owner.scrollBarDrawer.setButton(x, y - owner.getFocusValue(), button, pressed);

    // do event handling ...
    owner.handleMouse(scrollBar.isLeftModifier(), scrollBar.isRightModifier(), x, y - owner.getFocusValue(), owner.scrollBarDrawer);
  }

  /**
   * Clears the tracked gesture, then asks the window to cancel.
   */
  @Override
  public void reset2() {
    // track the gesture
    owner.scrollBarDrawer.reset2();
    
    owner.cancel();
  }

  @Override
  public void setScale(float scale) {
    // track the gesture
    owner.scrollBarDrawer.setScale(scale);
    
    // do event handling ...
    owner.handleZoom(scale);
  }
  
}
