package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.model.user.UserRecord;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

/**
 * Opens the profile window for the current user's record.
 */
class ViewProfileAction extends HandleAdapter {

    final MainScreen owner;

    ViewProfileAction(MainScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        UserRecord profile = owner.getSession().getManager().getCurrentUser().getCurrentRecord();
        // Nothing opens when the user has no current record.
        if (profile != null) {
            ProfileWindow.show(owner.getSession(), profile.getKey5());
        }
    }
}
