/*
 * Receives the confirmation started by ApplyClickListener2. A Boolean result chooses between
 * sendAll and send on the dialog's cash product, and both report to a new ApplyResultCallback. On
 * failure it clears the progress text, shows the error and re-enables the Apply entry.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.inventory.StoreItem;

class ApplyConfirmCallback extends ThreadSafeCallback {

  final ApplyClickListener2 parent;
  final TextBlock progress;
  final StoreItem product;
  
  ApplyConfirmCallback(ApplyClickListener2 parent, TextBlock progress, StoreItem product) {
    this.parent = parent;
    this.progress = progress;
    this.product = product;
  }
  
  /**
   * True sends through sendAll and false through send; the flag is unboxed, so it must not be
   * null.
   */
  public void confirm(Boolean all) {
    ApplyResultCallback result = new ApplyResultCallback(this);
    if (all) {
      parent.owner.product.sendAll(result, product);
    } else {
      parent.owner.product.send(result, product);
    }
  }
  
  @Override
  public void onFail(Exception exception) {
    // clean up
    progress.refresh();
    
    // show error
    Alerts.showError(exception);
    
    // enable again
    parent.owner.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }
  
  @Override
  public void onSucceed(Object result) {
    confirm((Boolean)result);
  }
  
}
