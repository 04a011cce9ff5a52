/*
 * Ends a popup pick: stores the value as the ColorButton's color, forwards it to the button's
 * listener if one is set, then closes the popup, so a single pick closes it.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.base.ui.element.widget.ValueListener;

class PopupValueListener implements ValueListener {

  final ColorButton model;
  final PopupPicker popup;
  
  PopupValueListener(PopupPicker popup, ColorButton p) {
    this.popup = popup;
    this.model = p;
  }

  @Override
  public void onValueSelected(int value) {
    // update
    model.color = value;
    
    if (model.listener != null) {
      model.listener.onValueSelected(value);
    }
    
    popup.close();
  }
  
}
