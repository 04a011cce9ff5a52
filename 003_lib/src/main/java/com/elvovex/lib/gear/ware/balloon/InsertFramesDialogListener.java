/*
 * Reacts to the insert dialog's buttons: choosing the first converts the position and duration
 * indexes into milliseconds and hands them to the editor's callback, and any choice then closes
 * the dialog.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.app.ui.dropdown.Dropdown;

class InsertFramesDialogListener implements OptionMenuListener {
  
  final Dropdown positionField;
  final int stepSize;
  final Dropdown durationField;
  final OptionMenu dialog;
  
  final InsertFramesEditor owner;
  
  InsertFramesDialogListener(InsertFramesEditor owner, Dropdown positionField, int step, Dropdown duration, OptionMenu dialog) {
    this.owner = owner;
    this.positionField = positionField;
    this.stepSize = step;
    this.durationField = duration;
    this.dialog = dialog;
  }
  
  @Override
  public void onAction() {
  }
  
  @Override
  public void onSelect(int number) {
    // process the message...
    if (number == 0) {
      // For example, index 5 with a 20 ms step gives 100 ms.
      int start = positionField.getSelectedIndex() * stepSize;
      int duration = durationField.getSelectedIndex() * stepSize;
      // Needs the editor's callback to be set; the command constructor installs it.
      owner.listener.onInsertRangeChosen(start, duration);
    }
    
    // and done
    dialog.close();
  }

}
