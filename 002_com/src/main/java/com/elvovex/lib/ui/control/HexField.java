package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;

/**
 * Editor whose design always comes from the picker's field design, both at creation and on attach.
 */
public final class HexField extends MultiLineEditor {
  
  private ColorPicker picker;

  HexField(ColorPicker picker) {
    super(picker.getModel().getFieldDesign());
    this.picker = picker;
  }
  
  @Override
  public void attach(ElementVisitor v) {
    setDesign(picker.getModel().getFieldDesign());
  }
  
}
