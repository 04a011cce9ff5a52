/*
 * Relays a grid pick: it writes the color's low 24 bits as hex into the picker's field, then hands
 * the full value to the picker's listener, if one is set.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.base.graphics.util.HexColors;
import com.elvovex.lib.base.ui.element.widget.ValueListener;

class ColorChangeListener implements ValueListener {

  final ColorPicker picker;
  
  ColorChangeListener(ColorPicker picker) {
    this.picker = picker;
  }

  @Override
  public void onValueSelected(int rgb) {
    picker.hexField.replaceText(HexColors.toHex(0xFFFFFF & rgb, false, false));
    if (picker.listener != null) {
      picker.listener.onValueSelected(rgb);
    }
  }
  
}
