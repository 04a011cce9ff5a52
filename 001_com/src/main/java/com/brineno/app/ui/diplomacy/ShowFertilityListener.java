/*
 * On start, resets the panel's fertilityControl and then draws it through the current UiFactory,
 * so each opening begins from its reset state.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ShowFertilityListener extends HandleAdapter {

  final PolicyPanel panel;

  ShowFertilityListener(PolicyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void start() {
    panel.fertilityControl.reset();
    UiFactory.getCurrent().draw(panel.fertilityControl);
  }

}
