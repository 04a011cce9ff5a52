/*
 * Handles the two profile dialog buttons. Update starts the two-step save through
 * ProfileUpdateTask, and Cancel closes the menu.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.menu.ContextSelectionListener;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;

class ProfileEditorButtonListener implements ContextSelectionListener {

  final ProfileEditor2 editor;
  
  ProfileEditorButtonListener(ProfileEditor2 editor) {
    this.editor = editor;
  }
  
  @Override
  public void onSelected(int index) {
    // loadProfile must have run first, because the save reads editor.session. Any index other than
    // 0 or 1 is ignored.
    if (index == 0) {
      // update
      final Account account = editor.profileEditor.getProfile();
      final AccountProfile profile = editor.profileEditor.getProfileInfo();

      // This status field travels with the save tasks and is removed when the save finishes or
      // fails.
      final TextField field = TextField.create(Messages.getMessage("updatingDOT[i18n]: updating..."));

      ProfileUpdateTask task = new ProfileUpdateTask(this, account,
          profile, field);
      editor.session.getServer().getAccountService().updateAccount(task, account);
    } else if (index == 1) {
      // cancel
      editor.menu.close();
    }
  }

  @Override
  public void onDismissed() {
    // nothing
  }

}
