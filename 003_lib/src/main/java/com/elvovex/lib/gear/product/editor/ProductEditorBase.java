package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.inventory.Listing;

/**
 * Base view for editing one listing, bound to a single factory key.
 */
public abstract class ProductEditorBase extends ViewHost {
  
  /** The factory key for this view. */
  public final static ViewKey FACTORY = new ProductEditorFactory(); 

  protected ProductEditorBase(ViewCache viewCache) {
    super(viewCache);
  }

  /**
   * Sets the listener for this product editor.
   */
  public abstract void setListener(ProductEditorListener listener);

  /**
   * Sets the product and its name.
   */
  public abstract void setProduct(Listing product, CharSequence name);
  
  /**
   * Enables or disables all controls.
   */
  public abstract void setEnabled(boolean enabled);

}
