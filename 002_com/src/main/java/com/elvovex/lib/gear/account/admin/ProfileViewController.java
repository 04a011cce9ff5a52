/*
 * Controller for an AbstractProfileView that shows an account's contact settings. load picks the
 * source of the settings. For the signed-in account, they come straight from getMySettings and are
 * shown at once. For any other account, they are fetched asynchronously and shown later by
 * ProfileLoadCallback. The view's change notices are passed on to the holder field.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.core.gui.view.AbstractView;
import com.elvovex.lib.core.gui.view.ViewController;
import com.elvovex.lib.core.gui.view.ViewRegistry;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.ContactSettings;
import com.elvovex.lib.gear.account.ObjectId;

public class ProfileViewController extends ViewController {

  ProfileViewHolder holder;
  
  public ProfileViewController() {
    this((AbstractProfileView) ViewRegistry.INSTANCE.obtain(AbstractProfileView.FACTORY));
  }

  public ProfileViewController(AbstractProfileView view) {
    super(view);

    view.setListener(new ProfileViewCallback(this));
  }

  public static void load(final DaemonSession session, ObjectId accountId) {
    // accountId must not be null, since equals is called on it.
    if (accountId.equals(session.getServer().getAccountService().getMyAccountId())) {
      // my own account
      ProfileViewController controller = new ProfileViewController();
      controller.display(session, session.getServer().getAccountService().getMySettings());
      controller.show();
    } else {
      // different account
      final TextField loadingField = TextField.create(Messages.getMessage("loading[i18n]: loading"));
      session.getServer().getAccountService().loadSettings(new ProfileLoadCallback(loadingField, session), accountId);
    }
  }
  
  public AbstractProfileView getView() {
    // This must call super.getViewBase, because the getViewBase override calls this method and
    // would otherwise recurse.
    return (AbstractProfileView) super.getViewBase();
  }

  public void display(DaemonSession session, ContactSettings settings) {
    getView().display(session, settings);
  }

  @Override
  public AbstractView getViewBase() {
    return getView();
  }

}
