/*
 * Receives another account's settings from the asynchronous load started by
 * ProfileViewController.load. On success or error it first removes the "loading" field. It then
 * either opens a new ProfileViewController with the settings or shows the error. Progress reports
 * are ignored.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.GuiKit;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.account.ContactSettings;

final class ProfileLoadCallback extends ThreadSafeCallback {
    
  final TextField loadingField;
  final DaemonSession session;
    
  ProfileLoadCallback(TextField loadingField, DaemonSession session) {
    this.loadingField = loadingField;
    this.session = session;
  }
  
  @Override
  public void handleFloat(float progress) {
    // nothing
  }

  public void onLoaded(ContactSettings settings) {
    // first remove the notification
    loadingField.remove();
    
    // show profile
    ProfileViewController controller = new ProfileViewController();
    controller.display(session, settings);
    controller.show();
  }

  @Override
  public void handleError(LocalizedException e) {
    // first remove the notification
    loadingField.remove();
    
    // show error
    GuiKit.showError(e);
  }

  @Override
  public void handleObject(Object object) {
    // The delivered object must be a ContactSettings; any other type makes this cast throw
    // ClassCastException.
    onLoaded((ContactSettings) object);
  }
  
}
