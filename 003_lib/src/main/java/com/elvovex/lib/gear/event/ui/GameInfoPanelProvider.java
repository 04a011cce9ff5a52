/*
 * Provider whose create method delegates to createInfoPanel. createInfoPanel builds a
 * GameInfoPanel for the default environment through its no-argument constructor.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameInfoPanelProvider extends GameInfoPanelFactoryBase {

  final GameInfoPanelFactory factory;
  
  GameInfoPanelProvider(GameInfoPanelFactory factory) {
    this.factory = factory;
  }
  
  public GameInfoPanelBase createInfoPanel(ViewCache cache) {
    return new GameInfoPanel();
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createInfoPanel(cache);
  }

}
