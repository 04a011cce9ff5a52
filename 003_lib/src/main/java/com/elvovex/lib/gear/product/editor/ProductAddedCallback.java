/*
 * Called after a new product is saved. It ignores the saved item and reloads the whole panel from
 * the same session, which rebuilds every row.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.StoreItem;

class ProductAddedCallback implements ProductSavedListener {

  final ProductAddAction parent;

  ProductAddedCallback(ProductAddAction parent) {
    this.parent = parent;
  }

  @Override
  public void onChanged(StoreItem updatedProduct) {
    // reload product list
    parent.parent.view.load(parent.parent.market);
  }
  
}
