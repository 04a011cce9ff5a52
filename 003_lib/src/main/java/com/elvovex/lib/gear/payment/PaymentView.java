/*
 * View that delegates to a SummaryPanel and keeps that panel showing the current order state;
 * setArticle stores the order and pushes it into the panel.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.billing.OrderState;

public class PaymentView extends DelegatingView {
  /// commodity info //
  
  private OrderState article;
  
  /// functions ///
  
  public PaymentView() {
    // With no arguments, the panel is resolved from DEFAULT through the SummaryPanel.factory key.
    this((SummaryPanel)DEFAULT.resolve(SummaryPanel.factory));
  }
  
  public PaymentView(SummaryPanel component) {
    this(component, null);
  }
  
  public PaymentView(SummaryPanel component, OrderState article) {
    super(component);
    setArticle(article);
  }
  
  public SummaryPanel getModel() {
    return (SummaryPanel)super.getContext();
  }
  
  public void setArticle(OrderState article) {
    this.article = article;
    
    getModel().update(article);
  }
  
  @Override
  public ViewHost getContext() {
    return getModel();
  }

}
