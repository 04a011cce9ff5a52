package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.layout.component.control.event.ClickAdapter;

/**
 * Opens the fertility control, resetting it first so no earlier input is carried over.
 */
class ShowFertilityListener extends ClickAdapter {

  final PolicyPanel panel;

  ShowFertilityListener(PolicyPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick() {
    panel.fertilityControl.reset();
    UiFactory.getCurrent().draw(panel.fertilityControl);
  }

}
