/*
 * Second step of the chain started by MandateDispatcher. It receives a Link and starts the team
 * loader with a MandateLineFetcher, using the owner's user id and the dispatcher's notify flag. On
 * failure it logs the owner out and fails the dispatcher's callback.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;

class MandateDetailFetcher extends Callback {
	
	final MandateDispatcher parent;
	final Account account;
	
	MandateDetailFetcher(MandateDispatcher parent, Account account) {
		this.parent = parent;
		this.account = account;
	}
	
	public void handleDetail(Link detail) {
		// load the line next
		parent.owner.teamLoader.load(new MandateLineFetcher(this, detail), parent.owner.getUserId(), parent.notify);
	}
	
	@Override
	public void succeed(Object object) {
		handleDetail((Link) object);
	}
	
	@Override
	public void fail(Exception error) {
		// Logout is called before the callback is failed, so the caller's failure handler runs
		// after the logout.
		parent.owner.logout();
		parent.callback.fail(error);
	}

	@Override
	public void update(float value) {
		// nothing to do
	}
	
}
