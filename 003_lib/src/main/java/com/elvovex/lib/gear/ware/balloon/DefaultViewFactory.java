package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Creates a new export settings menu on each call.
 */
class DefaultViewFactory extends ViewFactoryBase {

  final PlayerViewKey factory;

  DefaultViewFactory(PlayerViewKey factory) {
    super();
    this.factory = factory;
  }

  @Override
  public PlayerBase create(ViewCache viewCache) {
    // No instance is cached here; each call yields a fresh menu on the given cache.
    return new ExportSettingsMenu(viewCache);
  }

}
