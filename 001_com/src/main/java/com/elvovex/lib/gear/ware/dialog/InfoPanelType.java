/*
 * Registry key for the info panel. createFactory builds a fresh InfoPanelProvider bound to this
 * key each time.
 */
package com.elvovex.lib.gear.ware.dialog;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class InfoPanelType extends ViewKey {

  InfoPanelType() {
    // nothing
  }
  
  public InfoPanelFactoryBase create() {
    return new InfoPanelProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
