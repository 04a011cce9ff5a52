/*
 * On start, shows the ProfileWindow for the user of the host's logon account. When there is no
 * logon (null), nothing happens.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class ViewProfileAction extends HandleAdapter {

    final MainScreen owner;

    ViewProfileAction(MainScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        Account profile = owner.getServices().getManager().getHost().getLogon();
        if (profile != null) {
            ProfileWindow.show(owner.getServices(), profile.getUser());
        }
    }
}
