/*
 * Callback that takes an account and permissions pair, then asks the host for the team profile of
 * the menu's member and hands both to a ClanProfileLoader. Failures are only logged.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.permission.Permissions;

class ClanAccountLoader extends ThreadSafeCallback {

    final GroupMenu owner;

    ClanAccountLoader(GroupMenu owner) {
        this.owner = owner;
    }

    public void loadAccount(Pair result) {
        // load profile...
        owner.group.getManager().getHost().getTeam(new ClanProfileLoader(this, result), owner.member);
    }

    @Override
    public void onFail(Exception e) {
        Log.error(e, "Error loading the clan account.");
    }

    @Override
    public void onSucceed(Object result) {
        // The result must be a Pair; any other type throws a ClassCastException here.
        loadAccount((Pair) result);
    }
}
