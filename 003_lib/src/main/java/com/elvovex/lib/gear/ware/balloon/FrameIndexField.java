/*
 * Edit field that mirrors the current picture's left margin. On each update it is enabled and
 * shows the margin when a picture exists, and it is disabled and emptied when there is none.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class FrameIndexField extends SingleLineEdit {

  final ExportSettingsMenu owner;

  FrameIndexField(ExportSettingsMenu owner, SingleLineModel binding) {
    super(binding);
    this.owner = owner;
  }

  private int lastIndex = -1;

  @Override
  public void update(Clock clock) {
    MovieFrame current = owner.listener.document().getPicture();
    if (current != null) {
      propagateState(Enablement.ENABLED);
      int index = current.getLeftMargin();
      // The text is only replaced when the margin changes, so a steady value is not rewritten on
      // every update.
      if (index != lastIndex) {
        lastIndex = index;
        replaceText(index + "");
      }
    }
    else {
      propagateState(Enablement.DISABLED);
      replaceText(null);
      // Resetting to -1 makes the next picture's margin be written even if it equals the old one.
      lastIndex = -1;
    }

    super.update(clock);
  }

}
