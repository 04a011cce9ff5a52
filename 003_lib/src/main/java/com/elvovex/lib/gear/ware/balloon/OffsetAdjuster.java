/*
 * Applies a typed timing offset to the current picture when its field is triggered. The text is
 * parsed with Integer.parseInt, clamped, and written through a SetTimingAction. Edits less than
 * one second apart reuse the pending command instead of adding another.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.Action;
import com.elvovex.lib.gear.ware.action.SetTimingAction;

class OffsetAdjuster extends KeyActionAdapter {

  final ExportSettingsMenu owner;
  final SingleLineEdit slider;

  OffsetAdjuster(ExportSettingsMenu owner, SingleLineEdit slider) {
    this.owner = owner;
    this.slider = slider;
  }

  private long lastUpdate = Long.MIN_VALUE;

  @Override
  public void onTrigger() {
    MovieFrame current = owner.listener.document().getPicture();
    if (current != null) {
      try {
        int updatedOffset = Integer.parseInt(slider.getText2());

        // Negative input becomes 0. For example, with length 100, left margin 20 and scale 5, the
        // upper limit is 75, so typing 80 sets 75.
        if (updatedOffset < 0) {
          updatedOffset = 0;
        }
        else {
          int max = current.getLength() - current.getLeftMargin() - current.getLayers().getScale();
          if (max < updatedOffset) {
            updatedOffset = max;
          }
        }

        // within one second of the last change the pending command is reused instead of adding a new one
        long time = BootController.systemInfo.getTime();
        // The first trigger always creates a new command, because lastUpdate starts at MIN_VALUE.
        // Reuse only happens when the listener's current command is still a SetTimingAction.
        Action currentCommand = lastUpdate == Long.MIN_VALUE || time -  lastUpdate > 1_000 ? null : owner.listener.currentCommand();
        SetTimingAction cmd;
        if (currentCommand instanceof SetTimingAction) {
          cmd = (SetTimingAction) currentCommand;
        }
        else {
          cmd = new SetTimingAction();
          owner.listener.addCommand(cmd);
        }
        cmd.setTiming(owner.listener.document(), updatedOffset);
        // A successful edit restarts the one-second window.
        lastUpdate = time;
      }
      catch (Exception e) {
        // Non-numeric text raises NumberFormatException, which lands here. Like other failures, it
        // is logged and the document is left as it was.
        Log.error(e, "Error altering time.");
      }
    }
  }

}
