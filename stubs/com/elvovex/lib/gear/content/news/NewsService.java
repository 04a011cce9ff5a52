package com.elvovex.lib.gear.content.news;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * STAND-IN for the news feed of the game's server (the announcements shown in the multiplayer
 * hub); its protocol is not in this tree. Every request fails, so no announcement is shown. A
 * real feed answers the announcements as a String[] (newest first).
 */
public final class NewsService {

	private NewsService() {
	}

	/** Would load the current announcements and answer them as a String[] (newest first). */
	public static void loadAnnouncements(Callback callback) {
		callback.fail(new UnsupportedOperationException("News service not available (stand-in client)."));
	}

}
