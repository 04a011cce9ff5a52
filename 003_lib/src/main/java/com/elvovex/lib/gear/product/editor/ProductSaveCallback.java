package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.inventory.StoreItemBuilder;
import com.elvovex.lib.gear.permission.Permissions;

/**
 * Receives the product from an asynchronous load and opens the item editor on it; the progress
 * text is closed on both the success and the failure path.
 */
class ProductSaveCallback extends ThreadSafeCallback {
  
  final TextBlock progress;
  final ProductTypeSelectionListener editor;
  
  ProductSaveCallback(ProductTypeSelectionListener editor, TextBlock progress) {
    super();
    this.editor = editor;
    this.progress = progress;
  }
  
  /**
   * Builds a default store item for the loaded product: the current platform's name as code, zero
   * price, no title and peer-join as target, then opens the editor with it.
   */
  public void saveProduct(Product product) {
    progress.refresh();
    
    // open the item editor with a default item for the product
    StoreItem item = StoreItemBuilder.forProduct(product).withCode(BootController.systemInfo.getPlatform().getName()).withPrice(Level.ZERO).withTitle(null).withTarget(Permissions.peerJoin).build();
    ProductEditorDialog.editProduct(editor.listener, editor.context, item);
  }
  
  @Override
  public void onFail(Exception exception) {
    progress.refresh();
    Alerts.showError(exception);
  }
  
  @Override
  public void onSucceed(Object result) {
    // The cast assumes the callback result is always a Product; any other result type throws
    // ClassCastException here.
    saveProduct((Product)result);
  }
  
}
