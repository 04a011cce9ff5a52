package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.keys.Permissions;

/**
 * Second step of loading the clan of a pending join request: shows it in the pending panel (the
 * retract button reads the clan from there).
 */
class PendingClanProfileLoader extends ThreadSafeCallback {

	final ClanMembershipPanel owner;
	final Pair account;

	PendingClanProfileLoader(ClanMembershipPanel owner, Pair account) {
		this.owner = owner;
		this.account = account;
	}

	public void applyProfile(Link profile) {
		this.owner.clanList.setProfile((Account)this.account.getFirst(), profile, (Permissions)this.account.getSecond());
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading the requested clan's profile.");
	}

	@Override
	public void onSucceed(Object result) {
		applyProfile((Link)result);
	}

}
