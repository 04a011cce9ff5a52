/*
 * Callbacks for a listing being selected or deselected, each given that listing.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.Listing;

public interface ProductSelectionListener {

  public void productSelected(Listing product);
  
  public void productDeselected(Listing product);
  
}
