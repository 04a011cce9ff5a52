package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Thin view that forwards all work to a store item form (ProductEditorBase2), as ProductEditor
 * does for the listing form.
 */
public class BargainController extends DelegatingView {

  public BargainController() {
    // The cast fails if the factory yields another type.
    this((ProductEditorBase2) DelegatingView.DEFAULT.resolve(ProductEditorBase2.factory));
  }

  public BargainController(ProductEditorBase2 form) {
    super(form);
  }

  public ProductEditorBase2 getForm() {
    return (ProductEditorBase2) super.getContext();
  }

  /** The action told about every edit of the form. */
  public void setView(ProductEditorAction action) {
    getForm().setChangeAction(action);
  }

  public void setLayer(Cash cash) {
    getForm().setCash(cash);
  }

  public void setOptions(StoreItem item) {
    getForm().loadItem(item);
  }

  /**
   * Throws FullException when a required field is invalid; see the form's validation.
   */
  public StoreItem getBargain() throws FullException {
    return getForm().buildItem();
  }

  @Override
  public ViewHost getContext() {
    return getForm();
  }

}
