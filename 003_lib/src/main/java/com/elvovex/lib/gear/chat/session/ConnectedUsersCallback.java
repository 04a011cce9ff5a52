/*
 * Fills the controller's connected-user set from a users request and steers when sync asks for the
 * list again.
 */
package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;

class ConnectedUsersCallback extends ThreadSafeCallback {

	final ChatController controller;
	
	ConnectedUsersCallback(ChatController controller) {
		this.controller = controller;
	}
	
	public void onUsersLoaded(UserId[] users) {
		// Clearing first makes the set match the returned array exactly; a null array throws
		// NullPointerException here.
		controller.connectedUsers.clear();
		for (int i = 0; i < users.length; i++) {
			controller.connectedUsers.add(users[i]);
		}

		controller.usersLoaded = true;
		// With usersLoaded true and the refresh time at Long.MAX_VALUE, sync takes its
		// message-sync branch until a flagged sync bundle resets both.
		controller.nextUsersRefresh = Long.MAX_VALUE;
	}
	
	@Override
	public void onFail(Exception e) {
		Log.error(e, "Error retrieving users list.");
		
		controller.usersLoaded = false;
		// Until these 30 s pass, a connected session's sync matches neither of its branches, so it
		// neither reloads users nor syncs messages.
		controller.nextUsersRefresh = CalendarTime.now() + 30 * 1000; // try again in 30 secs
	}

	@Override
	public void onSucceed(Object value) {
		onUsersLoaded((UserId[])value);
	}

}
