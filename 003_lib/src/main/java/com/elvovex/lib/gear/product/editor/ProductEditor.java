/*
 * Wraps a BargainComponent model in a delegating view and exposes it as the view context. The
 * constructor installs a ProductEditorCallback on the model before loading the cash set and the
 * product and item pair into it. After that, any ready signal from the model runs the Action set
 * through setListener, if one is set. getProduct returns the model's copy of the edited listing
 * and passes on the FullException thrown when its checks fail.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.admin.Action;

public class ProductEditor extends DelegatingView {

  Action listener;
  
  public ProductEditor() {
    this((BargainComponent) DelegatingView.DEFAULT.resolve(BargainComponent.factory));
  }
  public ProductEditor(BargainComponent model) {
    this(model, null, null, null);
  }
  public ProductEditor(BargainComponent model, Cash assets, Listing product, StoreItem item) {
    super(model);
    model.setReadyListener(new ProductEditorCallback(this));
    setLayer(assets);
    setProduct(product, item);
  }

  public BargainComponent getModel() {
    return (BargainComponent) super.getContext();
  }
 
  public ProductEditor setListener(Action listener) {
    this.listener = listener;
    return this;
  }

  public void setLayer(Cash assets) {
    getModel().setBargainSet(assets);
  }
  
  public Listing getProduct() throws FullException {
    return getModel().getBargain();
  }
  
  public void setProduct(Listing product, StoreItem item) {
    getModel().loadBargain(product, item);
  }
  
  @Override
  public ViewHost getContext() {
    return getModel();
  }

}
