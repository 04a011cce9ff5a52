/*
 * Shows an account profile in a settings view. For the host's own account it loads the local
 * preferences at once. For any other account it first fetches the contact asynchronously and opens
 * the dialog from LoadingCallbackAdapter. The dialog wraps a SettingsView resolved from the
 * default registry and relays its change events to an optional CloseListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.account.UserId;

/** Dialog to enter and modify application settings.
 *
 */
public class LoadingDialog extends ViewProvider {

  /** Loads and displays the given account's profile. */
  public static void load(Session client, UserId userId) {
    // Only a match with the host's own account skips the network fetch and uses the locally held
    // preferences.
    if (userId.equals(client.getManager().getHost().getAccount())) {
      LoadingDialog dialog = new LoadingDialog();
      dialog.show(client, client.getManager().getHost().getPreferences());
      UiFactory.getCurrent().draw(dialog);
    } else {
      TextBlock msg = Alerts.createText((CharSequence) Messages.translate("loading[i18n]: loading"));
      // The progress text goes to the callback, which refreshes it once the contact arrives or the
      // request fails.
      client.getManager().getHost().getContact(new LoadingCallbackAdapter(msg, client), userId);
    }
  }

  /** Handles application settings modifications. */
  CloseListener listener;

  /** Creates the dialog. */
  public LoadingDialog() {
    this((SettingsView) DelegatingView.DEFAULT.resolve(SettingsView.FACTORY));
  }

  public LoadingDialog(SettingsView painter) {
    // initialize:
    super(painter);
    painter.setListener(new LoadingDialogListener(this));
  }
  
  public SettingsView getView() {
    return (SettingsView) super.getPainter();
  }

  /** Loads the given profile into the dialog. */
  public void show(Session client, AccountContact settings) {
    getView().load(client, settings);
  }
  
  @Override
  public Painter getPainter() {
    return getView();
  }

}
