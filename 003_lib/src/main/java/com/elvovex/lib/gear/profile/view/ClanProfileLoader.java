/*
 * Second stage of loading the clan: receives the member's profile link and combines it with the
 * pair from ClanAccountLoader to fill the GroupMenu model. It then shows the model, hides the
 * status line and enables the edit, profile and settings items.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.keys.Permissions;

class ClanProfileLoader extends ThreadSafeCallback {

    final ClanAccountLoader owner;
    final Pair account;

    ClanProfileLoader(ClanAccountLoader owner, Pair result) {
        this.owner = owner;
        this.account = result;
    }

    public void applyProfile(Link profile) {
        // The pair must hold an Account first and Permissions second, otherwise the casts throw.
        owner.owner.model.setProfile((Account) account.getFirst(), profile, (Permissions) account.getSecond());

        // show member
        owner.owner.model.setVisibility(Visibility.VISIBLE);
        owner.owner.status.setVisibility(Visibility.INVISIBLE_GONE);
        owner.owner.editItem.receiveEvent(Enablement.ENABLED);
        owner.owner.profileItem.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
        owner.owner.settingsItem.receiveEvent(Enablement.ENABLED);
    }

    @Override
    public void onFail(Exception e) {
        // On failure the status stays visible and the items keep their earlier state.
        Log.error(e, "Error loading the clan profile.");
    }

    @Override
    public void onSucceed(Object result) {
        applyProfile((Link) result);
    }
}
