package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.friends.FriendStatus;
import com.elvovex.lib.gear.keys.Role;

/**
 * Last step of loading: loads the relation of the viewed user on the friend list of the current
 * user and, if the current user's clan role includes actor, of the clan team (the same two rows
 * buildMenu shows), one after the other; then builds the menu. A failed load leaves that status
 * null.
 */
class FriendStatusLoader extends ThreadSafeCallback {

	final ProfilePage owner;
	final Pair pair;
	final Link link;
	final UserId[] friendIds = new UserId[2];
	final FriendStatus[] friendStatus = new FriendStatus[2];
	int index = -1;

	FriendStatusLoader(ProfilePage profilePage, Pair pair, Link link) {
		this.owner = profilePage;
		this.pair = pair;
		this.link = link;

		UserManager userManager = profilePage.session.getManager().getHost();
		UserId currentUser = userManager.getAccount();
		UserId user = profilePage.user;
		if (currentUser != null && !currentUser.equals(user) && ((user.getType() == UserType.PEER) || (user.getType() == UserType.CLAN))) {
			this.friendIds[0] = currentUser;
			if (userManager.isClan() && Role.ACTOR.includes(userManager.getClan().getKind())) {
				this.friendIds[1] = userManager.getClanTeam();
			}
		}
	}

	/**
	 * Loads the next relation, or builds the menu when all are loaded.
	 */
	final void next() {
		this.index++;
		while (this.index < this.friendIds.length && this.friendIds[this.index] == null) {
			this.index++;
		}
		if (this.index < this.friendIds.length) {
			this.owner.session.getManager().getAds().getCacheFor(this.friendIds[this.index]).loadFriend(this, this.owner.user);
		} else {
			this.owner.buildMenu(this.pair, this.link, this.friendStatus[0], this.friendStatus[1]);
		}
	}

	@Override
	public void onSucceed(Object result) {
		this.friendStatus[this.index] = (FriendStatus)result;
		next();
	}

	@Override
	public void onFail(Exception e) {
		Log.warn(e, "Error loading friend relation.");
		next();
	}

}
