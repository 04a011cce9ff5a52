package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.styles.Enablement;

/** Action the enables the update button after a modification has been made:
 *
 */
class EnableButtonAction implements EnableAction {

  final SettingsDialog settings;

  EnableButtonAction(SettingsDialog settings) {
    this.settings = settings;
  }

  @Override
  public void run() {
    // Index 0 is the Update button; highlighting it marks unsaved changes.
    settings.dialog.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
  }

}
