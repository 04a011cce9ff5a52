package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.PanelView;
import com.elvovex.lib.core.ui.mvc.ViewFactory;

/**
 * Abstract permissions view, created through its factory.
 * 
 */
public abstract class PermissionsViewBase extends PanelView {
  /**
   * Shared factory that the permissions controller uses for registry lookups.
   */
  public static final ViewFactory FACTORY = new PermissionsViewFactory();
  
  protected PermissionsViewBase(Context context) {
    super(context);
  }
}
