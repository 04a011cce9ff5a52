/*
 * Size rule for the key column: the width follows the page root, and the height is fixed at 275.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.layout.SizeProcessor;
import com.elvovex.lib.ui.layout.SizedLayout2;

class TranslationColumnSizer implements SizeProcessor {

  final TranslationPage owner;

  TranslationColumnSizer(final TranslationPage page) {
    this.owner = page;
  }

  @Override
  public int getWidth(final SizedLayout2 layout) {
    // root is assigned in the page constructor after this sizer is created, so it can be null here
    // and the width is then 0. Example: a root 600 wide gives 595.
    if (owner.root != null) {
      return owner.root.getWidth() - 5;
    } else {
      return 0;
    }
  }

  @Override
  public int getHeight(final SizedLayout2 layout) {
    return 275;
  }

}
