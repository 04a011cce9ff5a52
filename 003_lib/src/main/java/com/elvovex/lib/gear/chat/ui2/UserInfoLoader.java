/*
 * Fills the owner's profile link: a successful load is cast to Account, set as its team, and the
 * link is made visible. A failure is only logged, and the link's visibility is not changed here.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.Account;

class UserInfoLoader extends ThreadSafeCallback {

    final DefaultInvitationContent owner;

    UserInfoLoader(DefaultInvitationContent owner) {
        this.owner = owner;
    }

    public void displayUserInfo(Account info) {
        owner.profileLink.setTeam(info);
        owner.profileLink.setVisibility(Visibility.VISIBLE);
    }

    @Override
    public void onFail(Exception exception) {
        Log.error(exception, "Error loading user info (hiding user-link).");
    }

    @Override
    public void onSucceed(Object object) {
        displayUserInfo((Account)object);
    }

}
