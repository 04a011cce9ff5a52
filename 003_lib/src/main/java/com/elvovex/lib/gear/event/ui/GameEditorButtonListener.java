/*
 * Routes the editor's option menu buttons: index 0 saves and index 1 asks for delete confirmation.
 * Saving first disables Apply, then asks the messages service whether the selected game's ref is
 * new. ApplyGameTask and ApplyGameCallback carry the save on from there and re-enable Apply on
 * failure. Deleting goes through a confirmation dialog answered by DeleteConfirmListener2.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;

class GameEditorButtonListener implements OptionMenuListener {

  final QuickGameEditor editor;
  
  GameEditorButtonListener(QuickGameEditor editor) {
    this.editor = editor;
  }

  @Override
  public void onAction() {
  }

  @Override
  public void onSelect(int index) {
    if (index == 0) {
      // save button
      try {
        // show a loading page
        QuickGame ware = this.editor.gameList.getSelectedWare();
        // Disabling Apply before the request stops a second press from starting another save while
        // one is pending.
        this.editor.view.setItemState(0, Enablement.DISABLED);
        TextBlock progress = Alerts.createText(Messages.translate("applying[i18n]: applying") + "...");
        // ApplyGameTask keeps the selected game, so the game that is inserted or updated is the
        // one read here.
        editor.game.getManager().getMessages().checkNew(new ApplyGameTask(this, progress, ware), ware.getGameRef());
      } catch (Exception e) {
        Alerts.showError(e);
      };
    } else if (index == 1) {
      // The button order matters: DeleteConfirmListener2 treats index 0, Delete, as the
      // confirmation.
      Alerts.showDialog(MessageType.INQUIRY, Messages.translate("ReallyDelete[i18n]: Really Delete"), Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"), new DeleteConfirmListener2(this), new CharSequence[] {Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")});
    }
  }

}
