/*
 * Callback that the product editor dialog calls with the applied item after a successful apply,
 * before it closes its window.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.StoreItem;

public interface ProductSelectionListener2 {
  
  public void onProductChanged(StoreItem selectedItem);
  
}
