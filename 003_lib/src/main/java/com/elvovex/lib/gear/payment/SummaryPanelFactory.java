/*
 * View key for SummaryPanel; createFactory returns a fresh SummaryPanelProviderImpl tied to this
 * key on each call.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class SummaryPanelFactory extends ViewKey {

  public SummaryPanelProvider createProvider() {
    return new SummaryPanelProviderImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }

}
