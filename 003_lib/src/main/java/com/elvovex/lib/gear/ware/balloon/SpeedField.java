/*
 * Edit field that shows the current picture's length.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class SpeedField extends SingleLineEdit {

  final ExportSettingsMenu owner;

  SpeedField(ExportSettingsMenu owner, SingleLineModel binding) {
    super(binding);
    this.owner = owner;
  }

  private int lastSpeed = -1;

  @Override
  public void update(Clock clock) {
    MovieFrame current = owner.listener.document().getPicture();
    if (current != null) {
      // The field is enabled only for pictures with an explicit length, and it is disabled and
      // emptied when there is no picture.
      propagateState(current.hasExplicitLength() ? Enablement.ENABLED : Enablement.DISABLED);

      int s = current.getLength();
      // The text is only replaced when the length differs from the last one shown.
      if (lastSpeed != s) {
        lastSpeed = s;
        replaceText(s + "");
      }
    }
    else {
      propagateState(Enablement.DISABLED);
      replaceText(null);
      // -1 forces the next picture's length to be written.
      lastSpeed = -1;
    }

    super.update(clock);
  }

}
