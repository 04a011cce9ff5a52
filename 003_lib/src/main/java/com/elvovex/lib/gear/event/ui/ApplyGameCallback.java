/*
 * Finishes a save once the insert or update started by ApplyGameTask returns. On success it
 * refreshes the progress text, reports the saved game to the editor's listener through onSelect
 * and closes the editor menu. On failure it shows the error and re-enables the Apply item so the
 * user can retry.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;

class ApplyGameCallback extends ThreadSafeVoidCallback {

  final ApplyGameTask parent;
  
  ApplyGameCallback(ApplyGameTask parent) {
    this.parent = parent;
  }

  @Override
  public void onSucceed() {
    // everything went okay!
    parent.progress.refresh();
    
    // notify the registered listener
    parent.parent.editor.listener.onSelect(parent.game);
    parent.parent.editor.view.close();
  }

  @Override
  public void onFail(Exception e) {
    parent.progress.refresh();
    Alerts.showError(e);
    // Item 0 is Apply, which GameEditorButtonListener disabled before the save began.
    parent.parent.editor.view.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}
