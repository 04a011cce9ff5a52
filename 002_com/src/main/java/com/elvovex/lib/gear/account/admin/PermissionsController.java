/*
 * Controller over a PermissionsViewBase. The no-argument constructor resolves the view from
 * Environment.DEFAULT through PermissionsViewBase.FACTORY. getView casts the inherited view, and
 * view() is overridden to return it.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.core.ui.mvc.Controller;
import com.elvovex.lib.core.ui.mvc.PanelView;

/**
 * Helps when creating a permissions controller.
 * 
 */
public class PermissionsController extends Controller {
	
	/*************************************************************************
	 * Method going directly to the view.
	 *************************************************************************/
	
    public PermissionsController() {
      this((PermissionsViewBase) Environment.DEFAULT.resolve(PermissionsViewBase.FACTORY));
    }
    
    public PermissionsController(PermissionsViewBase view) {
      super(view);
    }
    
    public PermissionsViewBase getView() {
      return (PermissionsViewBase) super.view();
    }

  @Override
  public PanelView view() {
    return getView();
  }
}
