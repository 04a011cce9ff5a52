/*
 * Forwards the profile panel's close event to the controller's ProfileRefreshAction as a highlight
 * call, doing nothing when none is set.
 */
package com.elvovex.lib.gear.profile.view;

class RefreshListener implements ProfileRefreshListener {
    final ProfileController profile;

    RefreshListener(ProfileController profile) {
        this.profile = profile;
    }

    @Override
    public void onClose() {
        if (profile.listener != null) {
            profile.listener.highlight();
        }
    }
}
