/*
 * Wraps an AbstractAccountPage in a Screen: the base stores the page, getAccount casts it back,
 * and getScreenPanel returns that cast so callers get the account page.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.kit.gui.page.Screen;
import com.elvovex.lib.kit.gui.page.ScreenPanel;

/**
 * The screen that shows the user account page.
 */
public abstract class AbstractAccountScreen extends Screen {
  
  
  protected AbstractAccountScreen(AbstractAccountPage page) {
    super(page);
  }
  
  
  public AbstractAccountPage getAccount() {
    return (AbstractAccountPage) super.getScreenPanel();
  }
  
  @Override
  public ScreenPanel getScreenPanel() {
    return getAccount();
  }

  
}
