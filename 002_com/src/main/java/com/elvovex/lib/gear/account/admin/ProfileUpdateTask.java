/*
 * First step of a profile save: it completes the account update started by
 * ProfileEditorButtonListener, then chains the profile update with a ProfileReloadTask. It keeps
 * the account, profile and status field so the second step can reach them.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.GuiKit;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;

class ProfileUpdateTask extends ThreadSafeCompletion {

  final ProfileEditorButtonListener listener;
  final Account account;
  final AccountProfile profile;
  final TextField updatingField;

  ProfileUpdateTask(ProfileEditorButtonListener listener, Account account,
      AccountProfile profile, TextField updatingField) {
    this.listener = listener;
    this.account = account;
    this.profile = profile;
    this.updatingField = updatingField;
  }

  @Override
  public void onProgress(float progress) {
    // nothing
  }

  @Override
  public void onDone() {
    // if done, inform about updated profile
    listener.editor.listener.onProfileUpdated(account, profile);
    // then update the profile
    listener.editor.session.getServer().getAccountService().updateProfile(new ProfileReloadTask(this), profile);
   }

  @Override
  public void onFail(LocalizedException e) {
    updatingField.remove();
    GuiKit.showError(e);
  }

}
