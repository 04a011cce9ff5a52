/*
 * Key for the pool setup page. Each createFactory call returns a new PoolSetupPageProvider bound
 * to this key.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PoolSetupPageFactory extends ViewKey {

  public PoolSetupPageFactoryBase createProvider() {
    return new PoolSetupPageProvider(this);
  }

  @Override
  public ViewFactory createFactory() {
    return createProvider();
  }
  
}
