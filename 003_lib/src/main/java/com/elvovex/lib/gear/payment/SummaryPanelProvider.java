package com.elvovex.lib.gear.payment;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewKey;

/**
 * getKey is final, binding every provider to SummaryPanel.factory.
 */
public abstract class SummaryPanelProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return SummaryPanel.factory;
  }

}
