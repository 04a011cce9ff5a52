/*
 * Fixes the key of every product editor factory to ProductEditorBase.FACTORY, and subclasses
 * cannot override it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProductEditorFactoryBase implements ViewFactory {
  
  @Override
  public final ViewKey getKey() {
    return ProductEditorBase.FACTORY;
  }
  
}
