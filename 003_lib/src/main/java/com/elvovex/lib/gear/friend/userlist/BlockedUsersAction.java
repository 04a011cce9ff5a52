/*
 * Starts the blocked-users flow from its dropdown handle. It creates a loading text block and asks
 * the friend cache of the panel's current user to load friends. The block is passed down the
 * callback chain so each later step can refresh it.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class BlockedUsersAction extends HandleAdapter {

    final SocialPanel panel;

    BlockedUsersAction(SocialPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        TextBlock progress = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
        panel.account.getManager().getAds().getCacheFor(panel.user).loadFriends(new BlockedListCallback(this, progress));
    }

}
