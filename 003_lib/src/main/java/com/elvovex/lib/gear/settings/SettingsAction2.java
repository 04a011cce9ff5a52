/*
 * Handle action behind the Settings handle. Starting it calls LoadingDialog.load with the session
 * and the host's current account.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.profile.view.LoadingDialog;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SettingsAction2 extends HandleAdapter {

    final ProfilePanel owner;

    SettingsAction2(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        LoadingDialog.load(owner.getSettings(), owner.getSettings().getManager().getHost().getAccount());
    }

}
