/*
 * Abstract host for the permissions view. PermissionsController resolves an implementation through
 * FACTORY, whose provider builds a PermissionsView.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract permissions view, created through its factory.
 * 
 */
public abstract class PermissionsViewBase extends ViewHost {
  public static final ViewKey FACTORY = new PermissionsViewFactory();
  
  protected PermissionsViewBase(ViewCache context) {
    super(context);
  }
}
