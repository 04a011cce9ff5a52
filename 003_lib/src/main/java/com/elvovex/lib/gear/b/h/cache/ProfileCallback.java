/*
 * Delivers a fetched profile link to the caller, first refreshing the owner's team-side caches
 * when the id has a clan.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.UserId;

class ProfileCallback extends ThreadSafeCallback {
	final UserId id;
	final Callback callback;
	final UserManager owner;

	ProfileCallback(UserManager owner, UserId id, Callback callback) {
		this.owner = owner;
		this.id = id;
		this.callback = callback;
	}

	public void handleProfile(Link link) {
		// update member cache
		if (owner.hasClan(id)) {
			// The link is stored under the id, and any team cache entry under the link's key is
			// dropped.
			owner.userCacheByTeam.put(id, link);
			owner.teamCache.remove(link.getKey());
		}
		
		// notify
		callback.succeed(link);
	}
	
	@Override
	public void onFail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		handleProfile((Link)result);
	}
}
