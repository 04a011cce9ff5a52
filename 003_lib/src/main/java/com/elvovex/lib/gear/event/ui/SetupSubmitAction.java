/*
 * Selection listener that calls onRefresh on the room editor's listener each time a selection is
 * made.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class SetupSubmitAction implements SelectionListener {

  final RoomEditor panel;

  SetupSubmitAction(RoomEditor panel) {
    this.panel = panel;
  }

  @Override
  public void onSelect() {
    panel.listener.onRefresh();
  }
  
}
