/*
 * Spacing panel that serves as a ColorPicker's content and reports the picker's skin as its own.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.base.ui.SpacingPanel;
import com.elvovex.lib.base.ui.element.widget.Skin;

class PickerLayout extends SpacingPanel {

  final ColorPicker picker;
  
  PickerLayout(ColorPicker picker, int margin) {
    super(margin);
    this.picker = picker;
  }
  
  @Override
  public Skin getSkin() {
    return picker.getSkin();
  }
  
}
