/*
 * Renders a long with a trailing percent sign, so 25 shows as 25%, for ResearchPanel's spending
 * bar.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.gui.container.LongFormatter;

class PercentFormatter implements LongFormatter {

  final ResearchPanel owner;
  
  PercentFormatter(ResearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public CharSequence format(long value) {
    return value + "%";
  }

}
