/*
 * Factory for the view panel key: create returns a new ViewPanel for the given context, whose
 * label field uses that context's focus ring.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ViewPanelProvider extends ViewPanelFactoryBase {

  final ViewPanelType type;
  
  ViewPanelProvider(ViewPanelType type) {
    this.type = type;
  }
  
  public AbstractViewPanel createPanel(ViewCache context) {
    return new ViewPanel(context);
  }
  
  @Override
  public ViewHandle create(ViewCache context) {
    return createPanel(context);
  }

}
