package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.ui.layout.widget.ValueFormatter;

/**
 * Appends a percent sign to the raw value, so 25 becomes "25%".
 */
class PercentFormatter implements ValueFormatter {

  final ResearchPanel owner;
  
  PercentFormatter(ResearchPanel owner) {
    this.owner = owner;
  }

  @Override
  public CharSequence format(long value) {
    return value + "%";
  }

}
