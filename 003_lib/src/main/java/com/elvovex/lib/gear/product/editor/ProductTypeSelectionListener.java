package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.text.Messages;

/**
 * Answer of the product type prompt: a type loads its product from the cash service, and
 * ProductSaveCallback then opens the editor; Cancel (the last option) does nothing.
 */
class ProductTypeSelectionListener implements AlertCallback {

  final ProductSavedListener listener;
  final Cash context;

  ProductTypeSelectionListener(ProductSavedListener listener, Cash context) {
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onResult(int index) {
    ProductType[] types = ProductType.getAll();
    if (index >= 0 && index < types.length) {
      TextBlock progress = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
      context.listenTo(new ProductSaveCallback(this, progress), types[index]);
    }
  }

  @Override
  public void onDismiss() {
    // nothing chosen
  }

}
