/*
 * Receives the fetched value of one entry requested by WareSession.loadWare. It stores the value
 * on the entry and then reports success, or forwards a failure to the caller's callback.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

class NameCallback extends ThreadSafeCallback {

	final WareSession owner;
	final TranslationEntry ware;
	final VoidCallback callback;
	
	NameCallback(WareSession owner, TranslationEntry ware, VoidCallback callback) {
		this.owner = owner;
		this.ware = ware;
		this.callback = callback;
	}

	public void onWareName(String name) {
		// The value is set before succeed is called, so the caller sees the entry filled.
		ware.setValue(name);
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		callback.fail(e);
	}

	@Override
	public void onSucceed(Object result) {
		onWareName((String)result);
	}

}
