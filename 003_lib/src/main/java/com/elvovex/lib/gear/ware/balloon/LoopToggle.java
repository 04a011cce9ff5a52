/*
 * Toggle whose checked state follows whether the current picture has an explicit length. It is
 * unchecked when no picture exists, and the state is refreshed on every update.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class LoopToggle extends Toggle {

  final ExportSettingsMenu owner;

  LoopToggle(ExportSettingsMenu owner, ToggleView binding) {
    super(binding);
    this.owner = owner;
  }

  @Override
  public void update(Clock clock) {
    MovieFrame current = owner.listener.document().getPicture();
    if (current != null) {
      super.setChecked(current.hasExplicitLength());
    }
    else {
      setChecked(false);
    }

    super.update(clock);
  }

}
