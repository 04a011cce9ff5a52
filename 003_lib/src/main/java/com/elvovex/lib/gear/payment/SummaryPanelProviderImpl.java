/*
 * Creates the panel behind SummaryPanel.factory: create delegates to createPanel, which ignores
 * the given context and builds a SaleSummaryPanel on Environment.DEFAULT.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class SummaryPanelProviderImpl extends SummaryPanelProvider {
  final SummaryPanelFactory factory;
  
  SummaryPanelProviderImpl(SummaryPanelFactory factory) {
    this.factory = factory;
  }
  
  public SummaryPanel createPanel(ViewCache context) {
    return new SaleSummaryPanel();
  }

  @Override
  public ViewHandle create(ViewCache context) {
    return createPanel(context);
  }

}
