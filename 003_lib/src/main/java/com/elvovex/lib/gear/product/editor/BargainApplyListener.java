package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.ui.styles.Enablement;

/** Bargain apply click listener (as ApplyClickListener2 for store items). */
class BargainApplyListener implements OptionMenuListener {

  final BargainEditorPane pane;

  BargainApplyListener(BargainEditorPane pane) {
    this.pane = pane;
  }

  @Override
  public void onSelect(int index) {
    // Only index 0, Apply, exists; any other index is ignored.
    if (index == 0) {
      try {
        // A validation failure throws here, before Apply is disabled, so the user can retry.
        Listing listing = pane.editor.getProduct();
        pane.window.setItemState(0, Enablement.DISABLED);

        final TextBlock progress = Alerts.createText(Messages.translate("applying[i18n]: applying") + "...");

        // First asks the cash service about the listing id; BargainConfirmCallback then sends the
        // listing accordingly.
        pane.store.listenTo(new BargainConfirmCallback(this, progress, listing), listing.toListingId());
      } catch (Exception e) {
        Alerts.showError(e);
      }
    }
  }

  @Override
  public void onAction() {
    // not interested in cancelled
  }

}
