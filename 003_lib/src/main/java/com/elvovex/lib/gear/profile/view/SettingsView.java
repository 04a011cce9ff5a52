/*
 * Abstract painter for account settings. Implementations take a change listener and are loaded
 * with a session and a contact. FACTORY is the key that resolves the concrete SettingsDialog.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountContact;

public abstract class SettingsView extends Painter {

  public static final ViewKey FACTORY = new SettingsViewFactory();
  
  protected SettingsView(ViewCache context) {
    super(context);
  }

  public abstract void setListener(SettingsListener listener);
  public abstract void load(Session client, AccountContact settings);
  
}
