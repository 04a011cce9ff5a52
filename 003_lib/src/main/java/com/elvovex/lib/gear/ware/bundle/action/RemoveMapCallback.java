package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.mail.cache.FolderCache;

/** 
 * The Map Deletion Folder Callback.
 * 
 */
class RemoveMapCallback extends ThreadSafeCallback {

	/**
	 * Holds the task so later steps can reach its progress display, map id and parent listener.
	 */
	final RemoveMapTask task;
	
	RemoveMapCallback(RemoveMapTask task) {
		this.task = task;
	}

	public void onResult(FolderCache folder) {
		// Second step of the chain: posts the task's message (mapId) to the topic just resolved.
		folder.listWithSort(new RemoveMapDoneCallback(this), task.mapId, null, null);
	}

	@Override
	public void onFail(Exception e) {
		task.progress.refresh();
		
		// notify user about error
		Alerts.showError(e);
	}
	
	@Override
	public void onSucceed(Object result) {
		// The result is cast to FolderCache; any other type throws ClassCastException here.
		onResult((FolderCache)result);
	}
	
}
