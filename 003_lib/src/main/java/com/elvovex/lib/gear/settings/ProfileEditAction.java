/*
 * Handle action that opens the profile editor dialog with the host's current logon and registry
 * link. Saving goes through ProfileEditListener, which updates the owning panel's avatar display.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.profile.view.ProfileEditorDialog;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ProfileEditAction extends HandleAdapter {

    final ProfilePanel owner;

    ProfileEditAction(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        ProfileEditorDialog.showDialog(new ProfileEditListener(this), owner.getSettings(), owner.getSettings().getManager().getHost().getLogon(), owner.getSettings().getManager().getHost().getRegistry());
    }

}
