package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.account.AccountContact;

/** Listener that performs update or cancel on tap:
 *
 */
class SettingsChoiceListener implements OptionMenuListener {

  final SettingsDialog settings;

  SettingsChoiceListener(SettingsDialog settings) {
    this.settings = settings;
  }

  @Override
  public void onAction() {
    // do nothing
  }

  @Override
  public void onSelect(int index) {
    // Index 0 is Update; any other index is treated as Cancel.
    if (index == 0) {
      // "update" button

      AccountContact profile;
      try {
        // read the contact from the editor:
        profile = settings.editor.getProfile();

        // update on server:
        TextBlock msg = Alerts.createText((CharSequence) (Messages.translate("updating[i18n]: updating") + "..."));
        
        // The dialog stays open until the save result arrives; reading or sending errors are shown
        // here instead.
        settings.client.getManager().getHost().updateSettings(new SettingsUpdateTask(this, msg), profile);
      } catch (Exception ex) {
        // display error:
        Alerts.showError(ex);
      }

    } else {
      // "cancel" button
      settings.dialog.close();
    }
  }
  
}
