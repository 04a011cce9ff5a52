package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Click callback that makes the sell dialog refresh itself.
 */
class ClickRelay implements SelectionListener {
  final SellProvinceDialog dialog;

  ClickRelay(SellProvinceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSelect() {
    this.dialog.refresh();
  }
}
