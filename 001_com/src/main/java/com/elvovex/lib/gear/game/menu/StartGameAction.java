package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/** Action that starts the game or passes the chosen entry to the owner. */
class StartGameAction extends HandleAdapter {

  final SeatPanel seatPanel;
  
  StartGameAction(SeatPanel seatPanel) {
    this.seatPanel = seatPanel;
  }
  
  @Override
  public void start() {
    // One action serves two purposes: it starts the game once seated, and before that it commits
    // the selection.
    if (seatPanel.isSeated()) {
      // start game right now!
      seatPanel.owner.startGame();
    }
    else {
      // pass the selected entry (none if locked)
      Object id;
      // A locked panel passes null, so the owner gets no entry even if one is selected.
      if (seatPanel.isLocked()) {
        id = null;
      }
      else {
        id = seatPanel.selector.getSelected();
      }
      // Unlike the click listener, this call runs even when the id is null.
      seatPanel.owner.update(id, false, true);
    }
  }

}
