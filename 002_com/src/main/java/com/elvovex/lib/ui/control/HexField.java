/*
 * Single-line edit for a ColorPicker's hex text; its design comes from the picker's model both at
 * construction and on attach.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.toolkit.Toolkit;

public final class HexField extends SingleLineEdit {
  
  private ColorPicker picker;

  HexField(ColorPicker picker) {
    super(picker.getModel().getFieldDesign());
    this.picker = picker;
  }
  
  @Override
  public void attach(Toolkit v) {
    setDesign(picker.getModel().getFieldDesign());
  }
  
}
