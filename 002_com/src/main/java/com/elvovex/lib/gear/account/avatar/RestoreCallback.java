/*
 * Restore dialog outcome: success rebuilds the owned-product list via addOwnedProducts, while
 * failure changes nothing and leaves the old list shown.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.service.store.ui.RestoreListener;

class RestoreCallback implements RestoreListener {

  final RestoreAction action;

  RestoreCallback(RestoreAction action) {
    this.action = action;
  }

  
  @Override
  public void onSuccess() {
    action.panel.addOwnedProducts(action.container);
  }
  
  @Override
  public void onFailure() {
    // we got a problem...
  }
  
}
