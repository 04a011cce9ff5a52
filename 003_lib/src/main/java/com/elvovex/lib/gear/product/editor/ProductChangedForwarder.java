package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.StoreItem;

/**
 * Passes the applied store item of the editor on to the product saved listener.
 */
class ProductChangedForwarder implements ProductSelectionListener2 {

  final ProductSavedListener listener;

  ProductChangedForwarder(ProductSavedListener listener) {
    this.listener = listener;
  }

  @Override
  public void onProductChanged(StoreItem selectedItem) {
    listener.onChanged(selectedItem);
  }

}
