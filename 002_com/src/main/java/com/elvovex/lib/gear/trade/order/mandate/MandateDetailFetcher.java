package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;

/**
 * Second link of the chain: after the profile arrives, loads the line through the team loader.
 */
class MandateDetailFetcher implements Callback {
	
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
	public void accept(Object object) {
		handleDetail((Link) object);
	}
	
	@Override
	public void accept(LocalizedException error) {
		// Failure at this stage also logs out and ends the chain through the dispatcher's
		// completion.
		parent.owner.logout();
		parent.callback.fail(error);
	}

	@Override
	public void accept(float value) {
		// nothing to do
	}
	
}
