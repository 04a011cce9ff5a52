package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;

/**
 * First step of loading the clan of a pending join request: once its record and permissions
 * arrive, its registry info (link) is loaded.
 */
class PendingClanLoader extends ThreadSafeCallback {

	final ClanMembershipPanel owner;

	PendingClanLoader(ClanMembershipPanel owner) {
		this.owner = owner;
	}

	public void onLoaded(Pair result) {
		this.owner.group.getManager().getHost().getTeam(new PendingClanProfileLoader(this.owner, result), ((Account)result.getFirst()).getUser());
	}

	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error loading the requested clan.");
	}

	@Override
	public void onSucceed(Object result) {
		onLoaded((Pair)result);
	}

}
