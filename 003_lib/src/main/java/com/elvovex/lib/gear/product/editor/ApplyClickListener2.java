/*
 * Handles a pick in the product editor's option menu. Only entry 0, Apply, does anything: it takes
 * the item from the form, disables Apply, shows a progress text and asks the cash product for
 * confirmation through ApplyConfirmCallback. Any exception while starting this is shown as an
 * error.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.inventory.StoreItem;

/** Item apply click listener. */
class ApplyClickListener2 implements OptionMenuListener {
  
  final ProductEditorDialog2 owner;
    
  ApplyClickListener2(ProductEditorDialog2 dialog) {
    this.owner = dialog;
  }

  @Override
  public void onSelect(int index) {
    if (index == 0) {
      try {
        StoreItem item = owner.productForm.getBargain();
        // Apply stays disabled while the request runs; ApplyConfirmCallback and
        // ApplyResultCallback set it back to ENABLED_HIGHLIGHTED on failure.
        owner.window.setItemState(0, Enablement.DISABLED);
        
        final TextBlock progress = Alerts.createText(Messages.translate("applying[i18n]: applying") + "...");

        owner.product.listenTo(new ApplyConfirmCallback(this, progress, item), item.getProduct3());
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
