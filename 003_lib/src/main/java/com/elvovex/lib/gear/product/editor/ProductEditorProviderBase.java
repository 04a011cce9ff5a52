/*
 * Base for editor providers. getKey is final, so every subclass reports ProductEditorBase3.FACTORY
 * as its key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProductEditorProviderBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return ProductEditorBase3.FACTORY;
  }
  
}
