/*
 * Cancel handler for SellProvinceDialog: it closes the dialog, then calls the listener's perform
 * without creating anything.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DismissAction extends HandleAdapter {
  final SellProvinceDialog dialog;
  final PieceCreateListener listener;

  DismissAction(SellProvinceDialog dialog, PieceCreateListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void start() {
    this.dialog.close();
    this.listener.perform();
  }
}
