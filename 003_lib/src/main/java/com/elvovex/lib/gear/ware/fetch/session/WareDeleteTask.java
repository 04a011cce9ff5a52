/*
 * Completion of WareSession.deleteWares. After the batch store succeeds, each given entry is
 * removed from pageCache by its key and the caller is told. A failure leaves pageCache untouched
 * and forwards the error.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

class WareDeleteTask extends ThreadSafeVoidCallback {

	final WareSession owner;
	final TranslationEntry[] wares;
	final VoidCallback callback;

	WareDeleteTask(WareSession owner, TranslationEntry[] wares, VoidCallback callback) {
		this.owner = owner;
		this.wares = wares;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// An empty array just signals success. Removal shifts the positions that getWareById reads
		// from pageCache.
		for (int i = 0; i < this.wares.length; ++i) {
			owner.pageCache.remove(wares[i].getKey()); // remove from cache
		}
		this.callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		this.callback.fail(e);
	}

}
