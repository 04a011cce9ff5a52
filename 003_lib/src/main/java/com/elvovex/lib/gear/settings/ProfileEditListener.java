/*
 * Save callback for the profile editor. It pushes the saved account and link straight into the
 * panel's avatar display and keeps the display's current settings; unlike the avatar callback, it
 * does not re-read the host.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.profile.view.ProfileSaveListener;

class ProfileEditListener implements ProfileSaveListener {

    final ProfileEditAction owner;

    ProfileEditListener(ProfileEditAction owner) {
        this.owner = owner;
    }

    @Override
    public void onProfileSaved(Account updatedRecord, Link updatedLink) {
        owner.owner.avatarView.setProfile(updatedRecord, updatedLink, owner.owner.avatarView.getSettings());
    }

}
