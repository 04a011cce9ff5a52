/*
 * Callback that re-runs SellProvinceDialog's refresh whenever it is invoked.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.container.Callback;

class ClickRelay implements Callback {
  final SellProvinceDialog dialog;

  ClickRelay(SellProvinceDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    this.dialog.refresh();
  }
}
