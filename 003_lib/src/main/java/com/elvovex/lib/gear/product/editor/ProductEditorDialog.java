package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Dialog wrapping the store item editor (ProductEditorBase3); an applied item reaches the
 * ProductSavedListener.
 */
public class ProductEditorDialog extends ViewProvider {

  public ProductEditorDialog(Cash store, StoreItem item) {
    // The editor comes from the shared view cache through its factory key.
    this((ProductEditorBase3) DelegatingView.DEFAULT.resolve(ProductEditorBase3.FACTORY), store, item);
  }

  public ProductEditorDialog(ProductEditorBase3 editor, Cash store, StoreItem item) {
    super(editor);
    editor.setProduct(store, item);
  }

  public ProductEditorBase3 getEditor() {
    return (ProductEditorBase3) super.getPainter();
  }

  @Override
  public Painter getPainter() {
    return getEditor();
  }

  /**
   * Opens the editor on the store item; the listener is told once the item has been applied.
   */
  public static void editProduct(ProductSavedListener listener, Cash store, StoreItem item) {
    ProductEditorDialog dialog = new ProductEditorDialog(store, item);
    dialog.getEditor().setListener(new ProductChangedForwarder(listener));
    UiFactory.getCurrent().draw(dialog);
  }

  /**
   * Asks which type the new product has; the chosen type's product is loaded and the editor opens
   * on a new store item for it (see ProductSaveCallback).
   */
  public static void promptProductType(ProductSavedListener listener, Cash store) {
    ProductTypeSelectionListener selection = new ProductTypeSelectionListener(listener, store);
    ProductType[] types = ProductType.getAll();
    CharSequence[] labels = new CharSequence[types.length + 1];
    for (int i = 0; i < types.length; i++) {
      labels[i] = types[i].toString();
    }
    labels[types.length] = Messages.translate("Cancel[i18n]: Cancel");
    Alerts.showDialog(MessageType.INQUIRY, Messages.translate("AddProduct[i18n]: Add Product"), "Add a product of which type?", selection, labels);
  }

}
