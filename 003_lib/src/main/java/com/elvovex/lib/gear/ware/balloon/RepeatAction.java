/*
 * Toggle handler that switches the picture's timing interval when the toggle is released.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.ware.action.SetTimingIntervalAction;

class RepeatAction extends ToggleAdapter {

  final ExportSettingsMenu owner;
  final Toggle toggle;

  RepeatAction(ExportSettingsMenu owner, Toggle toggle) {
    this.owner = owner;
    this.toggle = toggle;
  }

  @Override
  public void onRelease() {
    MovieFrame current = owner.listener.document().getPicture();
    if (current != null) {
      SetTimingIntervalAction cmd = new SetTimingIntervalAction();
      // The command is added to the listener before its interval is set.
      owner.listener.addCommand(cmd);
      if (toggle.isChecked()) {
        // When checked, the interval is the picture's full length, for example 100 for a length of
        // 100. When unchecked, it is 0. Nothing is added when there is no picture.
        cmd.setInterval(owner.listener.document(), current.getLength());
      }
      else {
        cmd.setInterval(owner.listener.document(), 0);
      }
    }
  }

}
