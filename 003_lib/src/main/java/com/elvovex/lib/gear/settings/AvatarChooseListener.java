/*
 * Completion callback for the username edit dialog. When the dialog is done, it reloads the
 * panel's avatar display from the host's current logon and registry, and keeps the display's
 * existing settings.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.profile.view.EditDoneListener;

class AvatarChooseListener implements EditDoneListener {

    final AvatarChooseAction owner;

    AvatarChooseListener(AvatarChooseAction owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        owner.owner.avatarView.setProfile(owner.owner.getSettings().getManager().getHost().getLogon(), owner.owner.getSettings().getManager().getHost().getRegistry(), owner.owner.avatarView.getSettings());
    }

}
