package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;

/**
 * An action that leads the user through the confirmation process to
 * start a game early.
 */
class EarlyStartConfirm extends HandleAdapter {

  final SeatPanel seatPanel;

  /**
   * The result listener reaches the owner through this field, so it must stay set.
   */
  EarlyStartConfirm(SeatPanel seatPanel) {
    this.seatPanel = seatPanel;
  }
  
  @Override
  public void start() {
    // ask for early start
    Alerts.showDialog(
      MessageType.INQUIRY, // form
      Messages.translate("StartGame[i18n]: Start Game"),
      Messages.translate("StartGameEarlyETC[i18n]: Do you really want to start the game early?"),
      new EarlyStartConfirmResult(this),
      new CharSequence[]{Messages.translate("Start[i18n]: Start"), Messages.translate("Cancel[i18n]: Cancel")} // options
    );
  }

}
