package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gui.container.Callback;

/**
 * Reports spinner changes (price, quantity) of the store item form.
 */
class StoreItemSpinnerListener implements Callback {

  final StoreItemForm form;

  StoreItemSpinnerListener(StoreItemForm form) {
    this.form = form;
  }

  @Override
  public void run() {
    form.fireChange();
  }

}
