/*
 * Provider behind InvestigationView.FACTORY. InvestigationViewFactory creates it, and create
 * returns a new InvestigationViewImpl built on the given context through createView. Its key is
 * fixed by InvestigationViewProviderBase.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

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
  
  public InvestigationView createView(ViewCache context) {
    return new InvestigationViewImpl(context);
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public ViewHandle create(ViewCache context) {
    return createView(context);
  }
}
