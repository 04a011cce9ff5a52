/*
 * Forwards a selected sequence type from the screen to the window's handler, reading it at each
 * call, so a handler set later still receives events.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.gear.ware.tutorial.SequenceType;

// Dispatches selection events to window handler if registered.
class WindowBridge implements ProgressListener {

  WindowBridge(TutorialWindow window) {
    this.window = window;
  }

  @Override
  public void onSelect(SequenceType type) {
    if (window.handler != null) {
      window.handler.onSelect(type);
    }
  }

  final TutorialWindow window;

}
