/*
 * Provider behind PermissionsViewBase.FACTORY. PermissionsViewFactory creates it, and create
 * delegates to createView, which returns a new PermissionsView. Its key is fixed by
 * PermissionsViewProviderBase.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Implementation of the provider.
 *
 */
class PermissionsViewProvider extends PermissionsViewProviderBase {
  final PermissionsViewFactory factory;
  
  PermissionsViewProvider(PermissionsViewFactory factory) {
    super();
    this.factory = factory;
  }

  public PermissionsViewBase createView(ViewCache context) {
    return new PermissionsView();
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public ViewHandle create(ViewCache context) {
    return createView(context);
  }
}
