/*
 * Action listener behind the View Profile button. Any action, whatever its message, opens the
 * profile window for the host's current account.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.profile.view.ProfileWindow;
import com.elvovex.lib.app.ui.dropdown.ActionListener;

class ProfileNameListener implements ActionListener {

    final ProfilePanel owner;

    ProfileNameListener(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(String message) {
        ProfileWindow.show(owner.getSettings(), owner.getSettings().getManager().getHost().getAccount());
    }

}
