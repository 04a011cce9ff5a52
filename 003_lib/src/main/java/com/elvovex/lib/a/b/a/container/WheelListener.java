/*
 * Relays touch events to the owning window in content coordinates, shifting y by the focus value
 * as rendering does, after feeding the scroll wheel's gesture tracker.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.boot.input.TouchListener;

class WheelListener implements TouchListener {

  final AppWindow owner;
  
  WheelListener(AppWindow parent) {
    this.owner = parent;
  }
  
  @Override
  public void dispatch(int id, boolean pressed, float intensity, int x, int y) {
    // track the gesture
    owner.scrollWheelDrawer.dispatch(id, pressed, intensity, x, y - owner.getFocusValue());
    
    // do event handling ...
    owner.handleScroll(id, pressed, intensity, x, y - owner.getFocusValue(), owner.scrollWheelDrawer);
  }
  
  /**
   * Clears the tracked touches, then asks the window to cancel.
   */
  @Override
  public void reset2() {
    // track the gesture
    owner.scrollWheelDrawer.reset2();
    
    owner.cancel();
  }

}
