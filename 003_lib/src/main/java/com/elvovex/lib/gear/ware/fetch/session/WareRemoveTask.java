package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

/**
 * After a successful update the entries are dropped from the page cache so the next refresh
 * reloads them.
 */
class WareRemoveTask extends ThreadSafeVoidCallback {

	final WareSession owner;
	final TranslationEntry[] wares;
	final VoidCallback callback;

	WareRemoveTask(WareSession owner, TranslationEntry[] wares, VoidCallback callback) {
		this.owner = owner;
		this.wares = wares;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		for (int i = 0; i < this.wares.length; ++i) {
			// Keys not present in the cache are simply skipped by removal.
			owner.pageCache.remove(wares[i].getKey()); // remove from cache
		}
		this.callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		this.callback.fail(e);
	}

}
