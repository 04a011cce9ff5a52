/*
 * View key for the product editor. Each createFactory call returns a new ProductEditorProvider2,
 * which builds ProductEditorDialog2 instances.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProductEditorFactory3 extends ViewKey {

  public ProductEditorProviderBase createProvider() {
    return new ProductEditorProvider2(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
  
}
