/*
 * Third step of the chain. It receives the loaded contact and runs a dispatcher query for the
 * owner's user id, handing results to a LineCallback. Failures go two parents up to log out and
 * fail the dispatcher's callback.
 */
package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.AccountContact;

class MandateLineFetcher extends Callback {
	
	final MandateDetailFetcher parent;
	final Link detail;
	
	MandateLineFetcher(MandateDetailFetcher parent, Link detail) {
		this.parent = parent;
		this.detail = detail;
	}
	
	public void handleLine(AccountContact line) {
		// query the full range for the user
		parent.parent.owner.dispatcher.query(new LineCallback(this, line), 0, Long.MAX_VALUE, parent.parent.owner.getUserId(), true);
	}
	
	@Override
	public void succeed(Object object) {
		handleLine((AccountContact) object);
	}
	
	@Override
	public void fail(Exception error) {
		parent.parent.owner.logout();
		parent.parent.callback.fail(error);
	}

	@Override
	public void update(float value) {
		// nothing to do
	}
	
}
