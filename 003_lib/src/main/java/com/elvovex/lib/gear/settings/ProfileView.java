/*
 * Delegating view around a ProfileBase. The default constructor resolves one from the default
 * cache, getProfile casts the stored context back to ProfileBase, and apply forwards the user id
 * to it.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.account.UserId;

/**
 * A editor for the current profile.
 * @see ProfileBase
 */
public class ProfileView extends SettingsViewBase {
    
    public ProfileView() {
        this((ProfileBase) DEFAULT.resolve(ProfileBase.FACTORY));
    }

    public ProfileView(ProfileBase profile) {
        super(profile);
    }
    
    public ProfileBase getProfile() {
        return (ProfileBase)super.getContext2();
    }

    public void apply(UserId userId) {
        getProfile().apply(userId);
    }
    
}
