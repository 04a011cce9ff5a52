/*
 * Builds each product editor view as a new ItemPurchasePanel for the given cache; create returns
 * whatever createEditor builds, under the key fixed by the base class.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProductEditorBuilder extends ProductEditorFactoryBase {

  final ProductEditorFactory factory;

  ProductEditorBuilder(ProductEditorFactory factory) {
    this.factory = factory;
  }

  public ProductEditorBase createEditor(ViewCache viewCache) {
    return new ItemPurchasePanel(viewCache);
  }

  @Override
  public ViewHandle create(ViewCache viewCache) {
    return createEditor(viewCache);
  }
  
}
