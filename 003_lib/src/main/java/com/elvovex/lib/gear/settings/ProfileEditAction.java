package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.profile.view.ProfileEditorDialog;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Opens the profile editor for the current account record and link.
 */
class ProfileEditAction extends HandleAdapter {

    final ProfilePanel owner;

    ProfileEditAction(ProfilePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        ProfileEditorDialog.show(new ProfileEditListener(this), owner.getSettings(), owner.getSettings().getManager().getAccount().getRecord(), owner.getSettings().getManager().getAccount().getLink());
    }

}
