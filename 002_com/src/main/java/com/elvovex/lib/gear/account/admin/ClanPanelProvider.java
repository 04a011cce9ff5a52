/*
 * Provider behind ClanPanelBase.FACTORY. ClanPanelFactory creates it, and create hands out a new
 * ClanPanel through createPanel. The key it reports is fixed by ClanPanelProviderBase.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Implementation of the provider.
 * 
 */
class ClanPanelProvider extends ClanPanelProviderBase {
  final ClanPanelFactory factory;
  
  ClanPanelProvider(ClanPanelFactory factory) {
    super();
    this.factory = factory;
  }

  public ClanPanelBase createPanel(ViewCache context) {
    return new ClanPanel();
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public ViewHandle create(ViewCache context) {
    return createPanel(context);
  }
}
