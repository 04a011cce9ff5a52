/*
 * Opens the account page as an editor display. The no-argument constructor resolves the page
 * through Environment.DEFAULT by AccountPageBase.FACTORY; getPanel casts the base's stored account
 * back, both overrides return it, and each show call opens a new screen.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gear.settings.EditorCore;
import com.elvovex.lib.gear.settings.EditorDisplay;
import com.elvovex.lib.kit.gui.page.ScreenPanel;

public class AccountScreen extends EditorDisplay {

  
  public static void show() {
    new AccountScreen().open();
  }
  

  public AccountScreen() {
    this((AccountPageBase) Environment.DEFAULT.resolve(AccountPageBase.FACTORY));
  }

  
  public AccountScreen(AccountPageBase panel) {
    super(panel);
  }


  public AccountPageBase getPanel() {
    return (AccountPageBase) super.getAccount();
  }

  
  @Override
  public EditorCore getAccount() {
    return getPanel();
  }
  
  @Override
  public ScreenPanel getScreenPanel()
  {
    return getPanel();
  }
  
}
