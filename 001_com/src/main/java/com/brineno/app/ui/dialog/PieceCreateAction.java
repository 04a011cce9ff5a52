/*
 * Confirm handler for SellProvinceDialog: it closes the dialog, then passes the province, the
 * selected player and the entered price to createPiece. The values are read after close, so the
 * dialog fields must still hold the choice then.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PieceCreateAction extends HandleAdapter {
  final SellProvinceDialog dialog;
  final PieceCreateListener listener;

  PieceCreateAction(SellProvinceDialog dialog, PieceCreateListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void start() {
    this.dialog.close();
    this.listener.createPiece(this.dialog.province, (Player) this.dialog.nationPicker.getSelected(), this.dialog.priceInput.getValue());
  }
}
