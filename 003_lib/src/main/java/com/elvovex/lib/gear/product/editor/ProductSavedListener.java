package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.StoreItem;

/** Product saved listener. */
public interface ProductSavedListener {
  
  /** React to the change. */
  public void onChanged(StoreItem updatedProduct);
  
}
