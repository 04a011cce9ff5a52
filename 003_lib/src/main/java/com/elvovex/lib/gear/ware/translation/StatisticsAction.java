/*
 * Dropdown handle listener that opens the bundle statistics window for the owning page's language
 * cache, which is null until setSession runs.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class StatisticsAction extends HandleAdapter {

  final TranslationPage owner;

  StatisticsAction(final TranslationPage page) {
    this.owner = page;
  }

  @Override
  public void start() {
    BundleStatisticsWindow.show(owner.user);
  }

}
