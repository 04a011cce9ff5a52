/*
 * Cancel handler for AbandonDialog: it closes the dialog, then calls the listener's perform, so no
 * settlement is handed over.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AbandonCancelAction extends HandleAdapter {
  final AbandonDialog dialog;
  final AbandonListener listener;
  AbandonCancelAction(AbandonDialog dialog, AbandonListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }
  
  @Override
  public void start() {
    dialog.close();
    listener.perform();
  }
}
