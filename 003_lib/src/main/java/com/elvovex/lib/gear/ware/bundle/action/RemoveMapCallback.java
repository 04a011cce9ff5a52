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
		// Second step of the chain: lists the task's map id in the folder just resolved.
		folder.list(new RemoveMapDoneCallback(this), task.mapId);
	}

	@Override
	public void onFail(Exception e) {
		task.progress.hide();
		
		// notify user about error
		Alerts.showError(e);
	}
	
	@Override
	public void onSucceed(Object result) {
		// The result is cast to FolderCache; any other type throws ClassCastException here.
		onResult((FolderCache)result);
	}
	
}
