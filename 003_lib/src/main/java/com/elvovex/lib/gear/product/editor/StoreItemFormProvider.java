package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Default provider for ProductEditorBase2.factory: the store item form StoreItemForm.
 */
class StoreItemFormProvider implements ViewFactory {

  final StoreItemFormFactory factory;

  StoreItemFormProvider(StoreItemFormFactory factory) {
    this.factory = factory;
  }

  @Override
  public final ViewKey getKey() {
    return ProductEditorBase2.factory;
  }

  public ProductEditorBase2 createForm(ViewCache cache) {
    return new StoreItemForm(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createForm(cache);
  }

}
