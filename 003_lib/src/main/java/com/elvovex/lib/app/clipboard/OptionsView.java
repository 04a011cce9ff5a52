/*
 * Single-line editor for TextEntryView that hides the owner's locale toolbar while the editor has
 * focus and shows it otherwise. The check runs on every update, before the normal update.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class OptionsView extends SingleLineEdit {

  private final TextEntryView owner;

  OptionsView(TextEntryView owner, SingleLineModel encoder, int maxLength) {
    super(encoder, maxLength);
    this.owner = owner;
  }

  @Override
  public void update(Clock clock) {
    owner.toolbar.setVisibility(isFocused() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
    super.update(clock);
  }
}
