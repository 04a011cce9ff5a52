/*
 * View key whose createFactory makes a new ProductEditorBuilder bound to this key on each call.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProductEditorFactory extends ViewKey {
  
  public ProductEditorFactoryBase newPresenter() {
    return new ProductEditorBuilder(this);
  }

  @Override
  public ViewFactory createFactory() {
    return newPresenter();
  }
  
}
