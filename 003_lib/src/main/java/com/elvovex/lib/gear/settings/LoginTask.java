/*
 * Callback for one login attempt started by LoginClickAction. It keeps the typed credentials and
 * the click action, through which it reaches the page. On success it stores the credentials,
 * notifies the listener, unlocks and closes the dialog. On failure it unlocks and shows the error.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class LoginTask extends ThreadSafeVoidCallback {

  // implementation
  
  final String username;
  final String password;
  final LoginClickAction clickAction;
  LoginTask(LoginClickAction clickAction, String username, String password) {
    this.clickAction = clickAction;
    this.username = username;
    this.password = password;
  }
  
  // interface
  
  @Override
  public void onSucceed() {
    // remember credentials
    clickAction.page.credentials.setCredentials(username, password);
    
    // close
    clickAction.page.listener.setEnabled(false);
    // The listener is called without a null check, so setViewStateListener must have run. The page
    // is unlocked before the dialog closes.
    clickAction.page.setLoggingIn(false);
    clickAction.page.dialog.close();
  }
  
  @Override
  public void onFail(Exception exception) {
    // error message
    clickAction.page.setLoggingIn(false);
    // Unlocks first so the dialog is usable again behind the error. The wrapped failure's message
    // fills {0} with the exception.
    clickAction.page.showError(exception, FullException.wrap(exception, "ErrorLoggingInXETC[i18n]: Error logging in: \"{0}\".", exception));
  }

}
