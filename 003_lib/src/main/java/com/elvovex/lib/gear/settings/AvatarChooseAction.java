/*
 * Handle action that opens the username edit dialog for the host's current logon. When the dialog
 * finishes, AvatarChooseListener refreshes the owning panel's avatar display.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.profile.view.UsernameEditDialog;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AvatarChooseAction extends HandleAdapter {

    final ProfilePanel owner;

    AvatarChooseAction(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        UsernameEditDialog.show(owner.getSettings(), owner.getSettings().getManager().getHost().getLogon(), false, new AvatarChooseListener(this));
    }

}
