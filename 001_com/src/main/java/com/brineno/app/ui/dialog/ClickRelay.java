package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.ui.component.event.action.ClickCallback;

/**
 * Click callback that makes the sell dialog refresh itself.
 */
class ClickRelay implements ClickCallback {
  final SellProvinceDialog dialog;

  ClickRelay(SellProvinceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void execute() {
    this.dialog.refresh();
  }
}
