/*
 * Label that recomputes its border on each update, showing it only while the session is online,
 * the current account is logged in and its profile has no avatar, as a prompt to choose one.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.ui.control.Label;

class AvatarChooserButton extends Label {

  final AccountPanel panel;
  
  AvatarChooserButton(AccountPanel panel, CharSequence text) {
    super(text);
    this.panel = panel;
  }
  
  @Override
  public void update(TimeSource time) {
    super.update(time);
    
    // if we are logged in, we check for the status of the avatar
    setBordered(false);
    // The border is reset first, so it drops as soon as any condition stops holding, for example
    // once an avatar is set or the session goes offline.
    if (panel.getSession().getStatus().isOnline() == true) {
      if (panel.getSession().getAccounts().getCurrent().isLoggedIn() == true) {
        AccountProfile profile = panel.getSession().getAccounts().getCurrent().getProfile();
        if ((profile != null) && (profile.getAvatar() == null)) {
          setBordered(true);
        }
      }
    }
  }

}
