/*
 * Forwards an info panel change to the setup panel's save listener, and does nothing while no
 * listener is set.
 */
package com.elvovex.lib.gear.event.ui;

class GameSetupCallback implements ChangeCallback {

  final GameSetupPanel panel;
  
  GameSetupCallback(GameSetupPanel panel) {
    this.panel = panel;
  }
  
  @Override
  public void onChange() {
    if (panel.listener != null) {
      panel.listener.onSave();
    }
  }
  
}
