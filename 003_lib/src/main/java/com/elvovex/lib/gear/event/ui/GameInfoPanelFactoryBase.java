/*
 * Base for game info panel providers. getKey is final and always returns
 * GameInfoPanelBase.factory.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameInfoPanelFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return GameInfoPanelBase.factory;
  }
  
}
