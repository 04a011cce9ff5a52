package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class PurchaseCallback extends VoidCallback {
	
	final ResultHolder result;
	final BaseStore store;
	final Callback callback;
	
	PurchaseCallback(ResultHolder result, BaseStore store, Callback callback) {
		this.result = result;
		this.store = store;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		// succeed
		this.result.value = this.store;
		callback.succeed(this.store);
	}

	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}

}
