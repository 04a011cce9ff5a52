/*
 * Takes the result of the check that the editor's Apply button starts and chooses whether to
 * insert or update the game. Either call gets an ApplyGameCallback, so both paths finish the same
 * way.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.ui.styles.Enablement;

class ApplyGameTask extends ThreadSafeCallback {
  
  final GameEditorButtonListener parent;
  final TextBlock progress;
  final QuickGame game;
  
  ApplyGameTask(GameEditorButtonListener parent, TextBlock progress, QuickGame game) {
    this.parent = parent;
    this.progress = progress;
    this.game = game;
  }

  @Override
  public void onSucceed(Object result) {
    // The check must deliver a non-null Boolean, since the value is unboxed in the test below.
    Boolean isNew = (Boolean) result;
    // use appropriate method for saving the ware
    ApplyGameCallback callback = new ApplyGameCallback(this);
    // A true result selects insertGame and a false one selects updateGame; both pass the same
    // selected game and the same callback.
    if (isNew) {
      parent.editor.game.getManager().getMessages().insertGame(callback, game);
    } else {
      parent.editor.game.getManager().getMessages().updateGame(callback, game);
    }
  }

  @Override
  public void onFail(Exception e) {
    progress.refresh();
    Alerts.showError(e);
    // Re-enables Apply (item 0), which was disabled while the request ran, so the user can save
    // again.
    parent.editor.view.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}
