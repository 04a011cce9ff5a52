package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page2.PageKey;

/**
 * Sets the next poll by the post result: 1 second after success, 5 seconds after failure.
 */
class WallPostHandler extends ThreadSafeCallback {
	
	final WallControllerListener listener;
	
	WallPostHandler(WallControllerListener listener) {
		this.listener = listener;
	}
	
	// callback
	
	public void handleLoaded(PageKey data) {
		// all done. will check for new posts in 1 second
		listener.controller.nextRefresh = CalendarTime.now() + 1000l;
	}
	
	@Override
	public void onFail(Exception exception) {
		// error loading. will check in 5 seconds.
		listener.controller.nextRefresh = CalendarTime.now() + 1000*5l;
	}

	@Override
	public void onSucceed(Object data) {
		handleLoaded((PageKey)data);
	}
	
}
