/*
 * Dropdown that keeps its selection in step with the current picture's layer scale. On each update
 * it selects the position of that scale within Timeline.ZOOM_LEVELS, and it clears the selection
 * when there is no picture.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class GranularityChoice extends Dropdown {

  final ExportSettingsMenu owner;

  GranularityChoice(ExportSettingsMenu owner, Navigator navigator, int selectedIndex) {
    super(navigator, selectedIndex);
    this.owner = owner;
  }

  @Override
  public void update(Clock clock) {
    MovieFrame current = owner.listener.document().getPicture();
    if (current == null) {
      // -1 stands for no selection.
      setSelectedIndex(-1);
    }
    else {
      int scale = current.getLayers().getScale();
      setSelectedIndex(ArrayUtil.indexOf(Timeline.ZOOM_LEVELS, scale));
    }

    super.update(clock);
  }

}
