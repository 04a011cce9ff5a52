package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Component;
import com.elvovex.lib.core.ui.mvc.Context;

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

  public ClanPanelBase createPanel(Context context) {
    // The context argument is ignored; ClanPanel always uses the default context.
    return new ClanPanel();
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public Component create(Context context) {
    return createPanel(context);
  }
}
