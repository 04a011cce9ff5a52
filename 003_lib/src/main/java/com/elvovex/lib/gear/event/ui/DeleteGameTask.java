/*
 * Finishes a delete request. On success it refreshes the progress text, reports the removed game
 * to the editor's listener through onCancel and closes the editor menu. On failure it only
 * refreshes and shows the error, leaving the editor open.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.plan.QuickGame;

class DeleteGameTask extends ThreadSafeVoidCallback {
  
  final DeleteConfirmListener2 parent;
  final TextBlock progress;
  final QuickGame game;
  
  DeleteGameTask(DeleteConfirmListener2 parent, TextBlock progress, QuickGame game) {
    this.parent = parent;
    this.progress = progress;
    this.game = game;
  }

  @Override
  public void onSucceed() {
    // everything went okay!
    progress.refresh();
    
    // notify the registered listener
    parent.editor.editor.listener.onCancel(game);
    parent.editor.editor.view.close();
  }

  @Override
  public void onFail(Exception e) {
    progress.refresh();
    Alerts.showError(e);
  }

}
