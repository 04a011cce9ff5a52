/*
 * Forwards the panel's select and cancel events to the listener held by its GameEditorDialog. The
 * listener is read at each call, and the event is dropped when none is set.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.QuickGame;

class GameEditorListener implements WareLoadCallback {

  final GameEditorDialog dialog;
  
  GameEditorListener(GameEditorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSelect(QuickGame ware) {
    if (dialog.listener != null) {
      dialog.listener.onSelect(ware);
    }
  }

  @Override
  public void onCancel(QuickGame ware) {
    if (dialog.listener != null) {
      dialog.listener.onCancel(ware);
    }
  }

}
