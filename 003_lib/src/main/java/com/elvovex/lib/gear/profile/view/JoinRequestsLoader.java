package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserPairInfo;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Ends the loading state of the clan membership view: without a pending join request the join and
 * create options are shown; with one, the pending panel is shown and the requested clan (the
 * second user of the first request) is loaded into it.
 */
class JoinRequestsLoader extends ThreadSafeCallback {

	final ClanMembershipPanel owner;

	JoinRequestsLoader(ClanMembershipPanel owner) {
		this.owner = owner;
	}

	public void onLoaded(KeyedList requests) {
		this.owner.createPanel.setVisibility(Visibility.INVISIBLE_GONE);
		if (requests.size() == 0L) {
			this.owner.optionsPanel.setVisibility(Visibility.VISIBLE);
		} else {
			this.owner.pendingPanel.setVisibility(Visibility.VISIBLE);
			UserId clan = ((UserPairInfo)requests.get(0)).getSecondUser();
			this.owner.group.getManager().getGames().fetch(new PendingClanLoader(this.owner), clan);
		}
	}

	@Override
	public void onFail(Exception e) {
		// The loading state stays; the error is only logged.
		Log.error(e, "Error loading the clan join requests.");
	}

	@Override
	public void onSucceed(Object result) {
		onLoaded((KeyedList)result);
	}

}
