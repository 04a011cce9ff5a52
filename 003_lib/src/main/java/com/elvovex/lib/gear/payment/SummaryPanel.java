/*
 * Abstract view host for an order summary, looked up through the static factory key, whose
 * provider creates SaleSummaryPanel; update shows an order state.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.billing.OrderState;

public abstract class SummaryPanel extends ViewHost {

  public static final ViewKey factory = new SummaryPanelFactory();

  protected SummaryPanel(ViewCache context) {
    super(context);
  }
  
  public abstract void update(OrderState purchase);
  
}
