/*
 * Edit field that shows the current picture's right margin.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.skin.model.view.SingleLineModel;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class RateField extends SingleLineEdit {

  final ExportSettingsMenu owner;

  RateField(ExportSettingsMenu owner, SingleLineModel binding) {
    super(binding);
    this.owner = owner;
  }

  private int lastValue = -1;

  @Override
  public void update(Clock clock) {
    MovieFrame current = owner.listener.document().getPicture();
    if (current != null) {
      // The field is editable only when the picture has an explicit length.
      propagateState(current.hasExplicitLength() ? Enablement.ENABLED : Enablement.DISABLED);
      int value = current.getRightMargin();
      // The text is rewritten only when the margin changes, so an unchanged value is left as it
      // is.
      if (value != lastValue) {
        lastValue = value;
        replaceText(value + "");
      }
    }
    else {
      propagateState(Enablement.DISABLED);
      replaceText(null);
      // Resetting to -1 makes the next picture's margin be written even if it equals the old one.
      lastValue = -1;
    }

    super.update(clock);
  }

}
