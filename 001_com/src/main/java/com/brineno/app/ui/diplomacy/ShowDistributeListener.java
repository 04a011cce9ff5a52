/*
 * On start, resets the panel's distributeControl and then draws it through the current UiFactory,
 * so each opening begins from its reset state.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ShowDistributeListener extends HandleAdapter {

  final PolicyPanel panel;

  ShowDistributeListener(PolicyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void start() {
    panel.distributeControl.reset();
    UiFactory.getCurrent().draw(panel.distributeControl);
  }

}
