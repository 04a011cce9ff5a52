package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.layout.component.control.event.ClickAdapter;

/**
 * Opens the distribute control, resetting it first so it shows fresh values and not those left
 * from the last time it was opened.
 */
class ShowDistributeListener extends ClickAdapter {

  final PolicyPanel panel;

  ShowDistributeListener(PolicyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick() {
    panel.distributeControl.reset();
    UiFactory.getCurrent().draw(panel.distributeControl);
  }

}
