/*
 * Popup holding a PickerPanel for a ColorButton. The panel's picks go to PopupValueListener, which
 * updates the button and then calls close. close refreshes the popup, sets the button back to
 * NORMAL and repaints it. attach throws, and the popup layout, overlay and root all return the
 * same design.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.app.cache.api.Context;
import com.elvovex.lib.app.cache.api.Provider;
import com.elvovex.lib.base.ui.design.style.standard.control.PopupPickerDesign;
import com.elvovex.lib.base.ui.element.widget.popup.Popup;

public final class PopupPicker extends Popup {

  private ColorButton picker;
  PickerPanel panel;
  
  PopupPicker(ColorButton picker) {
    super(picker.getModel().getPopupDesign());
    this.picker = picker;
    this.panel = new PickerPanel(this, picker);
    this.panel.setListener(new PopupValueListener(this, picker));
    setContent(panel);
  }
  
  public PopupPickerDesign getModel() {
    return (PopupPickerDesign)super.getPopupLayout();
  }

  @Override
  public void attach(Toolkit v) {
    throw new RuntimeException("Should not be called.");
  }

  @Override
  public void refresh() {
    super.refresh();
  }

  @Override
  public void close() {
    // refresh first
    refresh();
    
    // close
    picker.state = ButtonState.NORMAL;
    // The state is reset before the repaint so the repaint shows NORMAL.
    picker.repaint();
  }

  @Override
  public Provider getPopupLayout() {
    return getModel();
  }

  @Override
  public Context getOverlay() {
    return getModel();
  }

  @Override
  public EventSource getRoot() {
    return getModel();
  }

}
