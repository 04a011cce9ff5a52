/*
 * Abstract view for editing an account contact, with a callback hook and a setter and getter for
 * the contact; reading it back may throw FullException. FACTORY is the key the view registry uses
 * to build the concrete panel.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.AccountContact;

public abstract class LoadingView extends UserListViewModelBase {

  public static final ViewKey FACTORY = new LoadingViewFactory();
  
  protected LoadingView(ViewCache context) {
    super(context);
  }

  public abstract void setCallback(LoadingCallback callback);
  public abstract void setSettings(AccountContact settings);
  public abstract AccountContact getSettings() throws FullException;
  
}
