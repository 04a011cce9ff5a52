/*
 * Registry key for the view panel. createFactory builds a fresh ViewPanelProvider bound to this
 * key each time.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ViewPanelType extends ViewKey {

  ViewPanelType() {
    // nothing
  }
  
  public ViewPanelFactoryBase create() {
    return new ViewPanelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
