package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Component;
import com.elvovex.lib.core.ui.mvc.Context;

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

  public PermissionsViewBase createView(Context context) {
    // Builds the view with the default context; the context argument is not passed on.
    return new PermissionsView();
  }
  
  /*************************************************************************
   * Implementation of the item(s) it creates.
   *************************************************************************/

  @Override
  public Component create(Context context) {
    return createView(context);
  }
}
