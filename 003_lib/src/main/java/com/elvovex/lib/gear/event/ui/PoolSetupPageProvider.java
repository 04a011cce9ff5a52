/*
 * Provider whose create method delegates to createPage. createPage builds a PoolSetupPage with the
 * given view cache, and the key comes from PoolSetupPageFactoryBase.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PoolSetupPageProvider extends PoolSetupPageFactoryBase {

  final PoolSetupPageFactory factory;
  
  PoolSetupPageProvider(PoolSetupPageFactory factory) {
    this.factory = factory;
  }
  
  public PoolSetupPageBase createPage(ViewCache cache) {
    return new PoolSetupPage(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createPage(cache);
  }
  
}
