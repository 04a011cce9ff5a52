package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * Reports text edits of the store item form.
 */
class StoreItemFieldListener extends KeyActionAdapter {

  final StoreItemForm form;

  StoreItemFieldListener(StoreItemForm form) {
    this.form = form;
  }

  @Override
  public void onTrigger() {
    form.fireChange();
  }

}
