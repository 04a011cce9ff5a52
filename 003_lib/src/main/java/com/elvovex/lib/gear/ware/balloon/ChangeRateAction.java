/*
 * Maps the selected dropdown index onto a ScaleMode and queues a SetFontAction through the menu's
 * listener.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.gear.ware.action.SetFontAction;

class ChangeRateAction implements SelectionListener {

  final ExportSettingsMenu owner;
  final Dropdown slider;

  ChangeRateAction(ExportSettingsMenu owner, Dropdown slider) {
    this.owner = owner;
    this.slider = slider;
  }

  @Override
  public void onSelect() {
    ScaleMode mode = ScaleMode.getValues()[slider.getSelectedIndex()];
    // Selecting the mode that is already active adds no command.
    if (owner.listener.document().getScaling() != mode) {
      owner.listener.addCommand(new SetFontAction(mode));
    }
  }

}
