/*
 * Switches the text entry's active locale when a menu item is picked: it saves the old text, then
 * loads the new one.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.ui.buttons.AbstractAction;
import com.elvovex.lib.array.ArrayUtil;

class TextEntryOptionListener extends AbstractAction {

  private final TextEntryDefaultOption owner;

  TextEntryOptionListener(TextEntryDefaultOption owner) {
    this.owner= owner;
  }

  @Override
  public void onSelect(int i) {
    // update to language
    Locale locale;
    // Item 0, and any negative index, selects the default (null) locale; item i maps to
    // options[i-1], so item 2 gives options[1].
    if (i <= 0) {
      locale = null;
    } else {
      locale = owner.owner.options[i-1];
    }

    // we have only one handle/tool bar - switch settings
    if (ArrayUtil.equalsNullSafe(locale, owner.owner.selected) == false) {
      // safe new text
      owner.owner.syncEntries();

      // lookup text for widget
      owner.owner.selected = locale;
      // syncEntries has already stored the editor text under the old locale, so selected must
      // change only after that call; a locale with no stored text shows an empty editor. The
      // toolbar label becomes the upper-cased compact code plus a space, or null for the default.
      owner.owner.editor.setText((CharSequence)owner.owner.entries.get(owner.owner.selected, ""));

      // update sequence
      owner.owner.toolbar.setSequence(owner.owner.selected != null ? StringUtil2.toUpper(owner.owner.selected.getCompactCode()) + " " : null);
    }
  }

}
