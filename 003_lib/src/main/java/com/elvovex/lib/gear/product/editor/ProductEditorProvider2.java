/*
 * Factory made by ProductEditorFactory3. Each create call builds a new ProductEditorDialog2 on the
 * given cache, and getKey comes from the base class.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProductEditorProvider2 extends ProductEditorProviderBase {

  final ProductEditorFactory3 factory;
  
  ProductEditorProvider2(ProductEditorFactory3 factory) {
    this.factory = factory;
  }

  public ProductEditorBase3 createEditor(ViewCache cache) {
    return new ProductEditorDialog2(cache);
  }
  
  @Override
  public ViewHandle create(ViewCache cache) {
    return createEditor(cache);
  }

}
