package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.layout.CompletionListener;

/**
 * The result for the early start confirmation process.
 */
class EarlyStartConfirmResult implements CompletionListener {

  final EarlyStartConfirm confirm;

  EarlyStartConfirmResult(EarlyStartConfirm confirm) {
    this.confirm = confirm;
  }

  @Override
  public void onComplete(int option) {
    // Only option 0, the Start button, starts early; Cancel and any other index do nothing.
    if (option == 0) {
      // ok - go ahead and start the game early
      confirm.seatPanel.owner.startEarly();
    }
  }

  @Override
  public void onCancel() {
    // abort!
  }

}
