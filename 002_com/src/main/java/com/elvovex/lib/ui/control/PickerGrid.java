/*
 * ColorPicker's swatch grid; attach takes the picker's grid design instead of ColorGrid's toolkit
 * palette.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.toolkit.Toolkit;

public final class PickerGrid extends ColorGrid {

  private ColorPicker picker;
  
  PickerGrid(ColorPicker picker) {
    super(picker.getModel().getGridDesign());
    this.picker = picker;
  }
  
  @Override
  public void attach(Toolkit v) {
    setDesign(picker.getModel().getGridDesign());
  }
  
}
