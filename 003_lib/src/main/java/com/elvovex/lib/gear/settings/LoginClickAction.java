/*
 * Handles a press of the login button. It locks the page, reads the typed username and password,
 * and starts account.refresh with a LoginTask that reports the outcome back to the same page.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Login action on the account pane.
 * 
 *
 */
class LoginClickAction extends HandleAdapter {
  
  // implementation
  
  final LoginPage page;
  LoginClickAction(LoginPage page) {
    this.page = page;
  }

  // interface
  
  @Override
  public void start() {
    // This runs before the request so the dialog is disabled while the login is pending. LoginTask
    // re-enables it on both success and failure.
    page.setLoggingIn(true);
    
    // get info
    String username = page.usernameField.getText().toString();
    String password = page.passwordField.getText().toString();

    // run login
    page.account.refresh(new LoginTask(this, username, password), username, password, true, page.stayLoggedIn);
  }

}
