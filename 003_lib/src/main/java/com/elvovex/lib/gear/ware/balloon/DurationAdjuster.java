/*
 * Applies a typed delay to the current picture when its edit field is triggered. The text is
 * parsed and clamped to a valid range. The value is then written through a SetDelayAction. Edits
 * that follow each other closely update one pending command, so they do not stack many commands.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.Action;
import com.elvovex.lib.gear.ware.action.SetDelayAction;

class DurationAdjuster extends KeyActionAdapter {

  final ExportSettingsMenu owner;
  final SingleLineEdit frames;

  DurationAdjuster(ExportSettingsMenu owner, SingleLineEdit frames) {
    this.owner = owner;
    this.frames = frames;
  }

  private long lastUpdate = Long.MIN_VALUE;

  @Override
  public void onTrigger() {
    MovieFrame current = owner.listener.document().getPicture();
    if (current != null) {
      try {
        int updatedDelay = ArrayUtil.parseInt(frames.getText().toString());

        // Negative input becomes 0. For example, with length 100, right margin 10 and scale 5, the
        // upper limit is 85, so typing 90 sets 85.
        if (updatedDelay < 0) {
          updatedDelay = 0;
        }
        else {
          int max = current.getLength() - current.getRightMargin() - current.getLayers().getScale();
          if (max < updatedDelay) {
            updatedDelay = max;
          }
        }

        // within one second of the last change the pending command is reused instead of adding a new one
        long time = BootController.systemInfo.getTime();
        // The first trigger always starts a new command, because lastUpdate begins at MIN_VALUE. A
        // command is only reused when the listener's current one is still a SetDelayAction.
        Action currentCommand = lastUpdate == Long.MIN_VALUE || time -  lastUpdate > 1_000 ? null : owner.listener.currentCommand();
        SetDelayAction cmd;
        if (currentCommand instanceof SetDelayAction) {
          cmd = (SetDelayAction) currentCommand;
        }
        else {
          cmd = new SetDelayAction();
          owner.listener.addCommand(cmd);
        }
        cmd.setDelay(owner.listener.document(), updatedDelay);
        // Each successful edit restarts the one-second window.
        lastUpdate = time;
      }
      catch (Exception e) {
        // Parse or command failures are logged. They leave lastUpdate and the document untouched.
        Log.error(e, "Error altering time.");
      }
    }
  }

}
