/*
 * ColorPicker shown inside a PopupPicker, built from the ColorButton's panel design. getModel is
 * overridden to return that design cast to PickerPanelDesign. ColorPicker's constructor already
 * calls getModel for the grid and field designs, so the panel design must be a PickerPanelDesign
 * from the start. attach throws, so this panel must not be attached through a toolkit.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.demo.element.Focusable;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.base.ui.design.style.standard.control.ColorPickerDesign;
import com.elvovex.lib.base.ui.design.style.standard.control.PickerPanelDesign;

public final class PickerPanel extends ColorPicker {
  
  private PopupPicker popup;
  private boolean open;
  
  PickerPanel(PopupPicker popup, ColorButton picker) {
    super(picker.getModel().getPanelDesign());
    this.open = false;
    this.popup = popup;
  }
  
  public PickerPanelDesign getPanelModel() {
    return (PickerPanelDesign)super.getModel();
  }

  @Override
  public void attach(Toolkit v) {
    throw new RuntimeException("Should not be called.");
  }

  @Override
  public ColorPickerDesign getModel() {
    return getPanelModel();
  }

  @Override
  public Focusable getComponent() {
    return getPanelModel();
  }

  @Override
  public IndexedModel getContainer() {
    return getPanelModel();
  }

}
