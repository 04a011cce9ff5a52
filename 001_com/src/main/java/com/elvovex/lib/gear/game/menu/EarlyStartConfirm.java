package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.common.gui.Dialogs;
import com.elvovex.lib.common.gui.widget.basic.control.SimpleAction;
import com.elvovex.lib.common.gui.widget.dialog.DialogType;
import com.elvovex.lib.common.text.Localizer;

/**
 * An action that leads the user through the confirmation process to
 * start a game early.
 */
class EarlyStartConfirm extends SimpleAction {

  final SeatPanel seatPanel;

  /**
   * The result listener reaches the owner through this field, so it must stay set.
   */
  EarlyStartConfirm(SeatPanel seatPanel) {
    this.seatPanel = seatPanel;
  }
  
  @Override
  public void perform() {
    // ask for early start
    Dialogs.showDialog(
      DialogType.INQUIRY, // form
      Localizer.get("StartGame[i18n]: Start Game"),
      Localizer.get("StartGameEarlyETC[i18n]: Do you really want to start the game early?"),
      new EarlyStartConfirmResult(this),
      new CharSequence[]{Localizer.get("Start[i18n]: Start"), Localizer.get("Cancel[i18n]: Cancel")} // options
    );
  }

}
