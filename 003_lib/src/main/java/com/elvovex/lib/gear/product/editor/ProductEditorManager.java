/*
 * Delegating wrapper around an ItemViewBase, resolved from the default cache unless one is passed
 * in. getContext and getManager both return that view. openProduct stores the expiring product and
 * passes it, with its store item, to the view's draw.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.StoreItem;

public class ProductEditorManager extends DelegatingView {

  private ExpiringItem product;
  
  public ProductEditorManager() {
    this((ItemViewBase) DelegatingView.DEFAULT.resolve(ItemViewBase.FACTORY));
  }
  
  public ProductEditorManager(ItemViewBase view) {
    super(view);
  }

  public ItemViewBase getManager() {
    // The cast holds because both constructors pass an ItemViewBase to super.
    return (ItemViewBase)super.getContext();
  }
  
  /** Opens up the given product. */
  public void openProduct(ExpiringItem product, StoreItem bargain){
    this.product = product;
    getManager().draw(product, bargain);
  }
  
  @Override
  public ViewHost getContext() {
    return getManager();
  }
      
  
}
