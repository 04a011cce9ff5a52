package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Wraps a ProductScreen; load forwards the session to the screen's load.
 */
public class ProductListManager extends DelegatingView {

  public ProductListManager() {
    this((ProductScreen) DelegatingView.DEFAULT.resolve(ProductScreen.TYPE));
  }
  
  public ProductListManager(ProductScreen context) {
    super(context);
  }
  
  public ProductScreen getView() {
    // The cast holds because both constructors pass a ProductScreen.
    return (ProductScreen)super.getContext();
  }
  
  /** Loads the product list. */
  public void load(Session session) {
    getView().load(session);
  }

  @Override
  public ViewHost getContext() {
    return getView();
  }
  
}
