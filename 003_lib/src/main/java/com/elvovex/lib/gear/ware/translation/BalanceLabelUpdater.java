/*
 * Keeps a value field's text in step with owner.translation.totalSize(), calling reloadIfStale on
 * each tick and changing the label only when the total changes.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class BalanceLabelUpdater extends ValueField {
  /**
   * Last total shown; starting at 0 means a zero total on the first tick leaves the label
   * untouched.
   */
  private long lastBalance = 0L;
  final AdministrationPanel owner;

  BalanceLabelUpdater(AdministrationPanel outer, Aligned label, Component content) {
    super(label, content);
    this.owner = outer;
  }

  @Override
  public void update(Clock time) {
    long cash = 0;
    if (owner.translation != null) {
      // Runs on every tick; passing false leaves the staleness decision to reloadIfStale.
      owner.translation.reloadIfStale(false);
      cash += owner.translation.totalSize();
    }

    // E.g. totals 0, 5, 5, 0 across four ticks give one setText at 5 and one reset back at 0.
    if (cash != lastBalance) {
      lastBalance = cash;
      if (cash > 0) {
        setText("\u21AF\u2009" + cash);
      }
      else {
        reset();
      }
    }
    super.update(time);
  }
}
