package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.layout.Components;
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
    Components.getContext().show(panel.distributeControl);
  }

}
