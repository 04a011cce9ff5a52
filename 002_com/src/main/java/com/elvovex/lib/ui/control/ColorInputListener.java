/*
 * Keeps a ColorPicker's grid and preview in step with its hex field as the user types. It reports
 * the color when Enter is pressed without the control flag. Text that fails to parse leaves the
 * previous color in place.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.app.ui.dropdown.EditorListener;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.graphics.util.HexColors;
import com.elvovex.lib.boot.system.input.device.Key;
import com.elvovex.lib.boot.system.input.device.Keyboard;

class ColorInputListener implements EditorListener {

  final ColorPicker picker;
  
  ColorInputListener(ColorPicker picker) {
    this.picker = picker;
  }
  
  private void updateFromText() {
    String hex = picker.hexField.getString();
    if (hex != null) {
      try {
        int rgb = HexColors.parseHex(hex);
        
        // the hex value has no alpha: make the color opaque
        picker.swatches.setLastColor(0xFF000000 | rgb);
        picker.currentColor.setColor(0xFF000000 | rgb);

      } catch (LocalizedException e) {
        // don't update (as invalid hex)
      }
    }
  }

  @Override
  public void onActivate(boolean activated) {
    // ignored
  }

  @Override
  public void onFocusChange(boolean focus, boolean forwardFocusChange) {
    // ignored
  }

  @Override
  public void onUpdate() {
    // ignored
  }

  @Override
  public void onKeyPressed(Keyboard input, Key action, boolean control) {
    
    // update other fields
    updateFromText();
    
    if (!control) {
      switch (action) {
        case ENTER:
          if (picker.listener != null) {
            // set color
            picker.listener.onValueSelected(picker.swatches.getLastColor());
          }
          break;
        default:
          break;
      }
    }
    
  }
  
  @Override
  public void onCharTyped(Keyboard input, char ch) {
    updateFromText();
  }
  
}
