package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/** Listener that selects the chosen entry while the game has not started. */
class StartGameListener extends HandleAdapter {

  final SeatPanel seatPanel;

  StartGameListener(SeatPanel seatPanel) {
    this.seatPanel = seatPanel;
  }

  @Override
  public void start() {
    // Clicks are ignored once the game has started; a click only selects and never starts the
    // game.
    if (!seatPanel.isSeated()) {
      Object id = seatPanel.selector.getSelected();
      // With nothing selected the click does nothing.
      if (id != null) {
        // The two flags differ from StartGameAction, which passes false and true.
        seatPanel.owner.update(id, true, false);
      }
    }
  }

}
