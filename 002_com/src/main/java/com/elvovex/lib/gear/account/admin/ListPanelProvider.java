package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Component;
import com.elvovex.lib.core.ui.mvc.Context;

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

  /**
   * Ignores the factory field and always builds a ListPanel for the given context.
   */
  public ListPanelBase createPanel(Context context) {
    return new ListPanel(context);
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public Component create(Context context) {
    return createPanel(context);
  }
}
