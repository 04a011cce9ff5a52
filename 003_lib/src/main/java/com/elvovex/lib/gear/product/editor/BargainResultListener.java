package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.Listing;

/**
 * Told about the listing after the bargain dialog has applied it.
 */
public interface BargainResultListener {

  public void onResult(Listing item);

}
