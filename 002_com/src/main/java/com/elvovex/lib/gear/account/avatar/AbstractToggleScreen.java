package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.kit.gui.page.PageContext;
import com.elvovex.lib.kit.gui.page.PageType;

/**
 * Base for toggle screens; subclasses decide what enabling or disabling means.
 */
public abstract class AbstractToggleScreen extends SessionPage {

  
  /**
   * Shared page type that the toggle providers report through getType.
   */
  public static final PageType FACTORY = new ToggleScreenType();
  
  
  protected AbstractToggleScreen(PageContext context, Session session, PageSettings settings) {
    super(context, session, settings);
  }

  
  /**
   * Called to switch the screen between enabled and disabled states.
   */
  public abstract void setEnabled(boolean enabled);
  
}
