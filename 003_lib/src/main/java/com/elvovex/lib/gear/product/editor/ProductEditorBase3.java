/*
 * Abstract painter for the product editor. FACTORY is the view key that every
 * ProductEditorProviderBase reports. Subclasses such as ProductEditorDialog2 take a listener, and
 * a cash product together with the store item to edit.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.cash.Cash;

public abstract class ProductEditorBase3 extends Painter {

  public static final ViewKey FACTORY = new ProductEditorFactory3();

  protected ProductEditorBase3(ViewCache cache) {
    super(cache);
  }  
  
  public abstract void setListener(ProductSelectionListener2 listener);
  
  public abstract void setProduct(Cash product, StoreItem bargain);
  
}
