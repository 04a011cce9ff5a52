package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Finishes a bargain apply: on success tells the listener and closes the dialog; on failure shows
 * the error and re-enables Apply for a retry.
 */
class BargainAppliedCallback extends ThreadSafeVoidCallback {

  final BargainConfirmCallback parent;

  BargainAppliedCallback(BargainConfirmCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onSucceed() {
    parent.progress.refresh();
    parent.parent.pane.listener.onResult(parent.listing);
    parent.parent.pane.window.close();
  }

  @Override
  public void onFail(Exception exception) {
    parent.progress.refresh();
    Alerts.showError(exception);
    parent.parent.pane.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}
