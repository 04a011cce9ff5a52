/*
 * First step of a three-stage load. An Account result starts the user loader with a
 * MandateDetailFetcher, which goes on to MandateLineFetcher and then a query. Later stages reach
 * back here for the owner, the callback and the notify flag. A failure at any stage logs out and
 * fails this callback.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.Account;

class MandateDispatcher extends Callback {
	
	final boolean replace;
	final UserManager owner;
	final VoidCallback callback;
	/**
	 * This flag is passed to each loader in the chain through the parent reference.
	 */
	final boolean notify;
	
	MandateDispatcher(UserManager owner, boolean replace, VoidCallback callback, boolean notify) {
		this.owner = owner;
		this.replace = replace;
		this.callback = callback;
		this.notify = notify;
	}
	
	public void handleAccount(Account account) {
		// load the profile next
		owner.userLoader.load(new MandateDetailFetcher(this, account), owner.getUserId(), notify);
	}
	
	@Override
	public void succeed(Object object) {
		handleAccount((Account) object);
	}

	@Override
	public void fail(Exception error) {
		owner.logout();
		callback.fail(error);
	}

	@Override
	public void update(float value) {
		// nothing to do
	}
	
}
