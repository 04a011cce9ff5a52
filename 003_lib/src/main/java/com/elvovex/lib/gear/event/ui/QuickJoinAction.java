package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class QuickJoinAction extends HandleAdapter {
  
  final EventsPanel panel;

  QuickJoinAction(EventsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void start() {
    // Opens the new game (pool setup) window for the panel's current game.
    NewGameWindow.show(panel.game);
  }
  
}
