/*
 * Listener for an edited product. It reloads the full product list panel from the session instead
 * of updating only the changed row.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.StoreItem;

class ProductEditedCallback implements ProductSavedListener {

  final ProductEditAction parent;

  ProductEditedCallback(ProductEditAction parent) {
    this.parent = parent;
  }
  
  @Override
  public void onChanged(StoreItem updatedProduct) {
    // reload product list
    parent.parent.view.load(parent.parent.market);
  }
  
}
