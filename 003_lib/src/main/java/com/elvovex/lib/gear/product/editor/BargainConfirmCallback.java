package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Handles the Boolean answer for the listing id: true sends the listing with sendAll, false with
 * send (as ApplyConfirmCallback for store items); both report to one BargainAppliedCallback.
 */
class BargainConfirmCallback extends ThreadSafeCallback {

  final BargainApplyListener parent;
  final TextBlock progress;
  final Listing listing;

  BargainConfirmCallback(BargainApplyListener parent, TextBlock progress, Listing listing) {
    this.parent = parent;
    this.progress = progress;
    this.listing = listing;
  }

  public void confirm(Boolean all) {
    BargainAppliedCallback result = new BargainAppliedCallback(this);
    if (all) {
      parent.pane.store.sendAll(result, listing);
    } else {
      parent.pane.store.send(result, listing);
    }
  }

  @Override
  public void onFail(Exception exception) {
    progress.refresh();
    Alerts.showError(exception);
    // enable again
    parent.pane.window.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

  @Override
  public void onSucceed(Object result) {
    confirm((Boolean) result);
  }

}
