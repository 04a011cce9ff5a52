/*
 * Second step of a profile save, started by ProfileUpdateTask after the account update succeeds.
 * On success it removes the status field, shows a notifier message and notifies the editor's
 * listener a second time. It also disables Update again, so the button waits for the next edit. On
 * failure it removes the field and shows the error.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.GuiKit;
import com.elvovex.lib.core.gui.scene.state.ButtonMode;
import com.elvovex.lib.text.Messages;

class ProfileReloadTask extends ThreadSafeCompletion {
  
  final ProfileUpdateTask updateTask;

  ProfileReloadTask(ProfileUpdateTask updateTask) {
    this.updateTask = updateTask;
  }
  
  @Override
  public void onProgress(float progress) {
    // nothing
  }

  @Override
  public void onDone() {
    // only then remove notification on the loader
    updateTask.updatingField.remove();
    
    // show message
    updateTask.listener.editor.session.getDisplay().getNotifier().showMessage(Messages.getMessage("ProfileUpdated[i18n]: Profile Updated"));
    updateTask.listener.editor.listener.onProfileUpdated(updateTask.account, updateTask.profile);
    
    // disable update button
    updateTask.listener.editor.menu.setItemState(0, ButtonMode.DISABLED);
  }

  @Override
  public void onFail(LocalizedException e) {
    updateTask.updatingField.remove();
    GuiKit.showError(e);
  }

}
