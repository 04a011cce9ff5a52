/*
 * Dropdown handle listener that, when started, opens the options screen for the owning page's
 * session.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class OptionsAction extends HandleAdapter {

  final TranslationPage owner;

  OptionsAction(final TranslationPage page) {
    this.owner = page;
  }

  @Override
  public void start() {
    OptionsScreen.show(this.owner.game);
  }

}
