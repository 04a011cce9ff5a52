/*
 * Handle at the top of a BaseMenu's list, bound to the menu screen's desk; refresh rebinds it
 * there, and setLayer refuses.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.app.ui.dropdown.Handle;

public final class MenuHeader extends Handle {

  MenuHeader(BaseMenu owner) {
    super(owner.getText().getDesk());
  }
  
  @Override
  public void setLayer(Toolkit toolkit) {
    throw new RuntimeBootException("Should not be called.");
  }
  
  public void refresh(Toolkit toolkit, BaseMenu owner) {
    this.setLayer(owner.getText().getDesk());
  }

}
