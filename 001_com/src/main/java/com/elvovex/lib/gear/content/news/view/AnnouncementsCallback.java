package com.elvovex.lib.gear.content.news.view;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

/**
 * Fills the announcement list with the loaded announcements, or shows the failure.
 */
class AnnouncementsCallback extends ThreadSafeCallback {

	final AnnouncementList list;

	AnnouncementsCallback(AnnouncementList list) {
		this.list = list;
	}

	@Override
	public void onSucceed(Object result) {
		list.show((String[])result);
	}

	@Override
	public void onFail(Exception e) {
		Log.warn("Error loading announcements.", e);
		list.showError();
	}

}
