/*
 * Finishes the apply flow. On success it clears the progress text, reports the item to the
 * dialog's ProductSelectionListener2 and closes the editor window. On failure it shows the error
 * and re-enables Apply so it can be pressed again.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;

class ApplyResultCallback extends ThreadSafeVoidCallback {
  
  final ApplyConfirmCallback parent;

  ApplyResultCallback(ApplyConfirmCallback parent) {
    this.parent = parent;
  }
  
  @Override
  public void onSucceed() {
    // clean up
    parent.progress.refresh();
    
    // success!
    parent.parent.owner.listener.onProductChanged(parent.product);
    
    // close dialog
    parent.parent.owner.window.close();
  }
  
  @Override
  public void onFail(Exception exception) {
    // clean up
    parent.progress.refresh();
    
    // show one error
    Alerts.showError(exception);

    // enable again
    parent.parent.owner.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }
  
}
