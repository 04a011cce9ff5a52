/*
 * Multi-line editor for TextEntryView that reports multi-line mode from the flag given at
 * construction. Like OptionsView, it hides the owner's toolbar while focused and shows it
 * otherwise, on each update.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class WrappingOptionsView extends MultiLineEdit {

  /**
   * Set from the multiLine argument of setOptions, not from its wrapping argument; isMultiLine
   * returns it unchanged.
   */
  final boolean wrapping;
  private final TextEntryView owner;

  WrappingOptionsView(TextEntryView owner, MultiLineModel decoder, int maxLength, boolean wrapping) {
    super(decoder, maxLength);
    this.owner = owner;
    this.wrapping = wrapping;
  }

  @Override
  public boolean isMultiLine() {
    return wrapping;
  }

  @Override
  public void update(Clock clock) {
    owner.toolbar.setVisibility(isFocused() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
    super.update(clock);
  }

}
