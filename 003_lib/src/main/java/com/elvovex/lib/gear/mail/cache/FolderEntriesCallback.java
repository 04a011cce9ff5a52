package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Stores the loaded entries in the folder; a failed load keeps the entries it had.
 */
class FolderEntriesCallback extends ThreadSafeCallback {

	final FolderCache folder;

	FolderEntriesCallback(FolderCache folder) {
		this.folder = folder;
	}

	@Override
	public void onSucceed(Object result) {
		synchronized (folder.lock) {
			folder.entries = (KeyedList)result;
			folder.stale = false;
			folder.loading = false;
		}
	}

	@Override
	public void onFail(Exception e) {
		synchronized (folder.lock) {
			folder.loading = false;
			folder.retryAt = CalendarTime.now() + 90000L;
		}
		Log.error(e, "Error loading the folder entries.");
	}

}
