package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;

/**
 * Implements the ordering function for the order of ELOs. 
 */
class EloOrdering implements ChildOrder {

  /**
   * Orders rows by ascending expected rank (the value each row keeps), with any non-row children
   * placed first.
   */
  public Ordering order(Component a, Component b) {
    // components that aren't rank rows go first
    if (a instanceof RankDetailPanel == false) {
      return Ordering.A_BEFORE_B;
    } else if (b instanceof RankDetailPanel == false) {
      return Ordering.B_BEFORE_A;
    }
    
    // return comparison
    double aProbability = ((RankDetailPanel) a).getRating();
    double bProbability = ((RankDetailPanel) b).getRating();
    // Exact double comparison; equal values keep the layout's own tie order.
    if (aProbability == bProbability) {
      return Ordering.EQUAL;
    } else if (aProbability < bProbability) {
      return Ordering.A_BEFORE_B;
    } else {
      return Ordering.B_BEFORE_A;
    }
  }
}
