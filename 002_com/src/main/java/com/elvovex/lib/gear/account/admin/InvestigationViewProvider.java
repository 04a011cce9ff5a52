package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Component;
import com.elvovex.lib.core.ui.mvc.Context;

/**
 * Implementation of the provider.
 *
 */
class InvestigationViewProvider extends InvestigationViewProviderBase {

  final InvestigationViewFactory factory;
  
  InvestigationViewProvider(InvestigationViewFactory factory) {
    super();
    this.factory = factory;
  }
  
  public InvestigationView createView(Context context) {
    // Always builds an InvestigationViewImpl using the supplied context.
    return new InvestigationViewImpl(context);
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public Component create(Context context) {
    return createView(context);
  }
}
