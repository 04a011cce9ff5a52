/*
 * Dialog callback that, when invoked, reports failure to the owning PurchasePanel's listener.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.dialog.SingleCallback;

class RefreshAction extends SingleCallback {
  final PurchasePanel owner;
  
  RefreshAction(PurchasePanel owner) {
    super();
    this.owner = owner;
  }
  
  @Override
  public void invoke() {
    owner.listener.onFailure();
  }

}
