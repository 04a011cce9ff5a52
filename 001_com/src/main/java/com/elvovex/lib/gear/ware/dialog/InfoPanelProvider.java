/*
 * Factory for the info panel key: create returns a new ModdedMapPanel for the given context.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.bundle.action.InfoPanelType;
import com.elvovex.lib.gear.ware.bundle.action.ModdedMapPanel;

class InfoPanelProvider extends InfoPanelFactoryBase {

  final InfoPanelType type;
  
  InfoPanelProvider(InfoPanelType type) {
    this.type = type;
  }
  
  /**
   * The declared return type is AbstractInfoPanel, so callers see the ModdedMapPanel only through
   * that type.
   */
  public AbstractInfoPanel createPanel(ViewCache context) {
    return new ModdedMapPanel(context);
  }
  
  @Override
  public ViewHandle create(ViewCache context) {
    return createPanel(context);
  }

}
