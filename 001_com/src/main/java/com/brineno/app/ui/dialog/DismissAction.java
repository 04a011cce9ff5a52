package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.ui.component.event.action.ClickAction;

/**
 * Cancel action for the sell dialog: closes it and notifies the listener.
 */
class DismissAction extends ClickAction {
  final SellProvinceDialog dialog;
  final PieceCreateListener listener;

  DismissAction(SellProvinceDialog dialog, PieceCreateListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void perform() {
    this.dialog.close();
    this.listener.onClick();
  }
}
