package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

/** Task that performs the account update and closes the dialog:
 *
 */
class SettingsUpdateTask extends ThreadSafeVoidCallback {

  final TextBlock progress;
  final SettingsChoiceListener choice;

  SettingsUpdateTask(SettingsChoiceListener choice, TextBlock progress) {
    this.choice = choice;
    this.progress = progress;
  }

  @Override
  public void onSucceed() {
    // close progress:
    progress.refresh();

    // display message:
    choice.settings.client.getState().setMessage((CharSequence) Messages.translate("SettingsUpdated[i18n]: Settings Updated"));

    // notify update:
    choice.settings.listener.run();
    
    // disable the button for the future:
    choice.settings.dialog.setItemState(0, Enablement.DISABLED);
    
    // close the dialog:
    choice.settings.dialog.close();
  }

  @Override
  public void onFail(Exception ex) {
    // close progress:
    progress.refresh();
    
    // display error:
    Alerts.showError(ex);
  }

}
