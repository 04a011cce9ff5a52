package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.chat.entry.ChatEntry;
import com.elvovex.lib.gear.chat.entry.ChatMessage;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.chat.entry.MessageBundle;
import com.elvovex.lib.gear.chat.entry.NoteMessage;
import com.elvovex.lib.gear.chat.entry.Priority;
import com.elvovex.lib.gear.chat.entry.StatusMessage;

/**
 * Applies a sync bundle: queues its entries, updates connected users and state, and reports
 * outages and recovery.
 */
class ChatSyncCallback extends ThreadSafeCallback {

	final ChatController controller;
		
	// add the chat status info as first chat message
	private boolean firstSync = true;
	
	// we keep track of missed sync count
	private int missedSyncs = 0;
	
	ChatSyncCallback(ChatController controller) {
		this.controller = controller;
	}
	
	public void onSync(MessageBundle bundle) {
		// check if the first sync (and display status and tips)
		if (firstSync) {
			firstSync = false;

			// show # of users
			controller.queue.add(ChatMessage.create(Priority.STAT, null, null, Messages.formatMessage("ConnectedUsersX[i18n]: Connected Users: {0}", bundle.getId())));
			
			// show lookup tip only for clan chat
			ChatMessage lookupMessage = controller.owner.getRoom().getHost().isClan() ? ChatMessage.create(Priority.STAT, null, null, Messages.translate("ChatOptionAvailableAtClanMessage[i18n]: Available: @clan <message>")) : null;
			if (lookupMessage != null) {
				controller.queue.add(lookupMessage);
			}
		}
		
		// mark the start of recovery
		if (missedSyncs >= 3) {
			controller.queue.add(ChatMessage.create(Priority.HIGH, null, null, "ChatIORestoredSML[i18n]: Chat I/O Restored :-D"));
		}
		
		// all seems fine again
		missedSyncs = 0;
		
		// check if there's a sync miss
		if (controller.owner.connected && bundle.isFlagged()) {
			Log.error("Chat Sync: miss encountered, i.e. we re-load the connected users list.");
		}
		// A flagged bundle forces a users reload after 10 s, whether or not the list is tracked.
		if (bundle.isFlagged()) {
			// we have to reload the users list
			controller.usersLoaded = false;
			controller.nextUsersRefresh = CalendarTime.now() + 10000;
		}
		
		// add all items to the queue and update stats
		for (int i = 0; i < bundle.getEntryCount(); i++) {
			ChatEntry entry = bundle.getEntry(i);
			if (entry instanceof Message) {
				// handle users connected
				if (entry instanceof StatusMessage) {
					// add the user to our connected list
					controller.connectedUsers.add(((StatusMessage)entry).getUser());
				} else if (entry instanceof NoteMessage) {
					// assume user is no longer connected
					controller.connectedUsers.remove(((NoteMessage)entry).getUser());
				}

				// add entry to the queue
				controller.queue.add((Message)entry);
			} else {
				// warning only
				Log.warn("Cannot handle chat sync entry: " + entry);
			}
		}

		// and all other stats
		controller.syncId = bundle.getTimestamp();
		controller.connectedCount = bundle.getId();
		
		// overall timing stats
		controller.lastSyncTime = CalendarTime.now();
		controller.syncFailed = false;
		// Clearing pending lets sync schedule the next request.
		controller.syncPending = false;
	}

	@Override
	public void onFail(Exception e) {
		Log.error("Error syncing the chat: {0}", e);

		// mark the current error
		missedSyncs++;
		
		// mark the start of errors
		if (missedSyncs == 3) {
			controller.queue.add(ChatMessage.create(Priority.HIGH, null, null, "ErrorChatIOBorkedSML[i18n]: Error: Chat I/O Borked :-("));
		}
		
		// overall timing stats
		controller.lastSyncTime = CalendarTime.now();
		// Setting syncFailed adds 15 s to the next delay; lastSyncTime is set so the wait counts
		// from this failure.
		controller.syncFailed = true;
		controller.syncPending = false;
	}
	
	@Override
	public void onSucceed(Object value) {
		onSync((MessageBundle)value);
	}

}
