/*
 * Handle callback for the search row. It launches the user search dialog for the panel's session
 * and current user, with user type PEER.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.profile.view.SearchDialog2;

class SearchAction extends HandleAdapter {

    final SocialPanel panel;

    SearchAction(SocialPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        SearchDialog2.launchSearch(panel.account, panel.user, UserType.PEER);
    }

}
