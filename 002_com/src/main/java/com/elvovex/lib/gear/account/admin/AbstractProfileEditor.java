/*
 * Base for views that show and edit one account's profile. Callers register a
 * ProfileUpdateListener, then pass the session, account and profile to loadProfile.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.AbstractView;
import com.elvovex.lib.core.gui.view.ViewContext;
import com.elvovex.lib.core.gui.view.ViewType;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;

/**
 * Profile editor.
 */
public abstract class AbstractProfileEditor extends AbstractView {

  /**
   * A ProfileEditorFactory2, whose provider builds ProfileEditor2. ProfileEditorController2
   * obtains its editor through this key.
   */
  public static final ViewType FACTORY = new ProfileEditorFactory2();

  protected AbstractProfileEditor(ViewContext context) {
    super(context);
  }

  /**
   * Sets the listener notified when the profile was updated.
   */
  public abstract void setListener(ProfileUpdateListener listener);
  
  /**
   * Loads the profile.
   */
  public abstract void loadProfile(DaemonSession session, Account profileAccount, AccountProfile profile);
  
}
