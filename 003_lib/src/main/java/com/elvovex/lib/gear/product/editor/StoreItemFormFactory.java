package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View key of ProductEditorBase2; builds a new StoreItemFormProvider on every createFactory call.
 */
class StoreItemFormFactory extends ViewKey {

  public StoreItemFormProvider createProvider() {
    return new StoreItemFormProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
