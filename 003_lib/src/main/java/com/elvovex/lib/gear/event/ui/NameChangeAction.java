/*
 * Key action for the name editor that reports each trigger to the info panel's change listener.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class NameChangeAction extends KeyActionAdapter {

  final GameInfoPanel panel;

  NameChangeAction(GameInfoPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onTrigger() {
    // notify the listener...
    panel.listener.onChange();
  }
  
}
