/*
 * Provider behind ListPanelBase.FACTORY. ListPanelFactory creates it, and create returns a new
 * ListPanel on the given context through createPanel. Its key comes from ListPanelProviderBase.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Implementation of the provider.
 *
 */
class ListPanelProvider extends ListPanelProviderBase {
  final ListPanelFactory factory;
  
  ListPanelProvider(ListPanelFactory factory) {
    super();
    this.factory = factory;
  }

  public ListPanelBase createPanel(ViewCache context) {
    return new ListPanel(context);
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public ViewHandle create(ViewCache context) {
    return createPanel(context);
  }
}
