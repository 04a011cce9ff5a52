/*
 * Queues a SetLoopsAction from the dropdown selection, but only when something is selected and a
 * picture exists.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.action.SetLoopsAction;

class StepForwardAction implements SelectionListener {

  final ExportSettingsMenu owner;
  final Dropdown frames;

  StepForwardAction(ExportSettingsMenu owner, Dropdown frames) {
    this.owner = owner;
    this.frames = frames;
  }

  @Override
  public void onSelect() {
    if ((frames.getSelectedIndex() >= 0) && (owner.listener.document().getPicture() != null)) {
      // Indices are 0-based and loop counts 1-based. For example, with 5 entries, index 2 gives 3,
      // while the last entry, index 4, gives Integer.MAX_VALUE.
      int index = frames.getSelectedIndex() < frames.getCount()-1 ? frames.getSelectedIndex() + 1 : Integer.MAX_VALUE;
      owner.listener.addCommand(new SetLoopsAction(index));
    }
  }

}
