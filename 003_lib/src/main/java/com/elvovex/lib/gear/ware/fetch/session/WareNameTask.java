/*
 * Completion of WareSession.loadWareAs. When the named request succeeds, it stores the new name as
 * the entry's pending value, records the session account as the pending user and then notifies the
 * caller. A failure leaves the entry unchanged.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

class WareNameTask extends ThreadSafeVoidCallback {

	final WareSession owner;
	final TranslationEntry ware;
	final String name;
	final VoidCallback callback;

	WareNameTask(WareSession owner, TranslationEntry ware, String name, VoidCallback callback) {
		this.owner = owner;
		this.ware = ware;
		this.name = name;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// The pending user is set after the pending value, so both describe the same unsaved edit
		// when the caller's succeed runs.
		this.ware.setPendVal(this.name); // make it save to pending value (but still unsaved!)
		this.ware.setPendValUser(owner.getSession2().getAccount());
		this.callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		this.callback.fail(e);
	}

}
