package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Enables the invite button once the viewed user's memberships are loaded and none of them is in
 * the current user's clan team.
 */
class ClanMandateChecker extends ThreadSafeCallback {

	final ProfilePage owner;
	final Handle button;

	ClanMandateChecker(ProfilePage profilePage, Handle button) {
		this.owner = profilePage;
		this.button = button;
	}

	public void onLoaded(KeyedList memberships) {
		UserId team = this.owner.session.getManager().getHost().getClanTeam();
		for (long i = 0; i < memberships.size(); i++) {
			TeamMember membership = (TeamMember)memberships.get(i);
			if (membership != null && membership.getTeam().equals(team)) {
				// already a member (or invited): nothing to offer
				return;
			}
		}
		this.button.propagateState(Enablement.ENABLED);
	}

	@Override
	public void onFail(Exception e) {
		// The button stays disabled; the error is only logged.
		Log.error(e, "Error loading the memberships of a user.");
	}

	@Override
	public void onSucceed(Object object) {
		onLoaded((KeyedList)object);
	}

}
