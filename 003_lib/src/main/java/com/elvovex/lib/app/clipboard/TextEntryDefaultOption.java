/*
 * Opens the locale menu on the text entry's toolbar when that toolbar is activated, and hands each
 * selection to TextEntryOptionListener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.buttons.MenuPanel;

class TextEntryDefaultOption extends HandleAdapter {

  final TextEntryView owner;

  TextEntryDefaultOption(TextEntryView owner) {
    this.owner = owner;
  }

  @Override
  public void start() {
    MenuPanel menu = new MenuPanel(owner.getContext().getDimensions(), owner.options.length+1);
    // Item 0 is the default text, so locale options[k] sits at item k+1; the listener undoes this
    // shift.
    menu.addItem("** " + Messages.translate("Default[i18n]: Default"));
    for (int i=0; i < owner.options.length; i++) {
      menu.addItem(owner.options[i].getNativeName());
    }
    menu.setMenuListener(new TextEntryOptionListener(this));
    owner.toolbar.draw(menu);
  }

}
