package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.b.h.cache.DataCache;

/**
 * Once the clan's roster is loaded, passes its member count (a Long) on to the target callback.
 */
class MemberCountCallback extends ThreadSafeVoidCallback {

	final Callback target;
	final DataCache clan;

	MemberCountCallback(Callback target, DataCache clan) {
		this.target = target;
		this.clan = clan;
	}

	@Override
	public void onSucceed() {
		this.target.succeed(Long.valueOf(this.clan.getMemberCount()));
	}

	@Override
	public void onFail(Exception e) {
		this.target.fail(e);
	}

}
