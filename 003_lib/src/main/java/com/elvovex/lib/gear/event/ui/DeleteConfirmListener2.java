/*
 * Answers the delete confirmation dialog. When the first button is chosen it takes the game
 * selected in the editor, shows a deleting text and asks the messages service to delete it by its
 * GameRef; DeleteGameTask handles the result.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.text.Messages;

class DeleteConfirmListener2 implements AlertCallback {

  final GameEditorButtonListener editor;
  
  DeleteConfirmListener2(GameEditorButtonListener editor) {
    this.editor = editor;
  }

  @Override
  public void onResult(int icon) {
    // Index 0 is the Delete button in the array that GameEditorButtonListener passes; Cancel (1)
    // and dismissal do nothing.
    if (icon == 0) {
      try {
        // show a loading page
        QuickGame ware = editor.editor.gameList.getSelectedWare();
        TextBlock progress = Alerts.createText(Messages.translate("deleting[i18n]: deleting") + "...");
        editor.editor.game.getManager().getMessages().deleteGame(new DeleteGameTask(this, progress, ware), ware.getGameRef());
      } catch (Exception e) {
        // Exceptions from reading the selection or starting the request are shown as an error
        // instead of escaping into the dialog code.
        Alerts.showError(e);
      };
    }
  }

  @Override
  public void onDismiss() {
    // do nothing    
  }

}
