package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/** Selection listener of the seat selector: selects the chosen entry while the game has not started. */
class StartGameListener implements SelectionListener {

  final SeatPanel seatPanel;

  StartGameListener(SeatPanel seatPanel) {
    this.seatPanel = seatPanel;
  }

  @Override
  public void onSelect() {
    // Selections are ignored once seated; a selection only selects and never starts the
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
