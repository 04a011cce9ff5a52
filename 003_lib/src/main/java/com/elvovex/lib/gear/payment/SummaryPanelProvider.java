/*
 * Base view factory whose final getKey always answers SummaryPanel.factory.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class SummaryPanelProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return SummaryPanel.factory;
  }

}
