/*
 * Action of the root-only add button. It prompts for a product type through ProductEditorDialog
 * and reloads the list through ProductAddedCallback after a save.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.Action3;

class ProductAddAction implements Action3 {

  final ProductListLoader parent;

  ProductAddAction(ProductListLoader parent) {
    this.parent = parent;
  }

  @Override
  public void perform() {
    ProductEditorDialog.promptProductType(new ProductAddedCallback(this), parent.market.getManager().getSearch());
  }
  
}
