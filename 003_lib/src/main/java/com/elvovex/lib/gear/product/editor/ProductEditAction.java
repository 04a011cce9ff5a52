/*
 * Edit action for a single product row. It opens ProductEditorDialog on that row's item using the
 * session's search, and ProductEditedCallback reloads the list when a save is reported.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.gear.inventory.StoreItem;

class ProductEditAction implements Action3 {

  final StoreItem product;
  final ProductListLoader parent;

  ProductEditAction(ProductListLoader parent, StoreItem product) {
    this.parent = parent;
    this.product = product;
  }

  @Override
  public void perform() {
    ProductEditorDialog.editProduct(new ProductEditedCallback(this), parent.market.getManager().getSearch(), product);
  }
  
}
