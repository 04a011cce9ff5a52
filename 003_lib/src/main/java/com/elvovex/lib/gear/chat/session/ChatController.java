package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.collection.RingBuffer;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.chat.entry.Message;

/**
 * Our chat controller.
 */
public final class ChatController implements ChatControl {
	
	// the underlying chat network session
	final ChatSession owner;
	
	// the callbacks
	private final Callback commandCallback = new ChatCommandCallback(this);
	private final Callback messageCallback = new ChatMessageCallback(this);
	private final Callback pictureCallback = new ChatPictureCallback(this); 
	private final Callback audioCallback = new ChatAudioCallback(this);
	private final Callback usersCallback = new ConnectedUsersCallback(this);
	private final Callback syncCallback = new ChatSyncCallback(this);

	// the chat entries queue
	final RingBuffer queue;
	
	// this set is kept as best as possible up-to-date
	final OrderedObjectSet connectedUsers;
	boolean usersLoaded;
	/**
	 * Long.MIN_VALUE allows the first users load at once; Long.MAX_VALUE after a load means
	 * refresh only once a sync flags a miss.
	 */
	long nextUsersRefresh;
	int connectedCount;	
	long lastSyncTime;
	boolean syncFailed;

	// allow the chat session to sync again
	long syncId;
	/**
	 * True while a sync request is outstanding; it blocks new requests until a callback clears it.
	 */
	boolean syncPending;

	ChatController(ChatSession owner) {
		this.owner = owner;
		
		// create the chat message buffer
		this.queue = new RingBuffer(128); // WARN: hard-coded
		
		// create the connected users set
		this.connectedUsers = new OrderedObjectSet(512); // WARN: hard-coded
		this.usersLoaded = false;
		this.nextUsersRefresh = Long.MIN_VALUE;
		this.connectedCount = 0;
		// Starting at now delays the first sync by one full interval.
		this.lastSyncTime = CalendarTime.now();
		this.syncFailed = false;
		this.syncId = Long.MIN_VALUE;
		this.syncPending = false;
	}

	/**
	 * Returns the underlying chat target.
	 */
	public Key getTarget() {
		return owner.target;
	}

	/**
	 * Returns the user manager.
	 */
	@Override
	public UserManager getUserManager() {
		return owner.getRoom().getHost();
	}
	
	/**
	 * Returns our user id.
	 */
	@Override
	public UserId getUser() {
		return owner.getAccount();
	}

	/**
	 * Returns the name of the chat channel.
	 */
	@Override
	public String getName() {
		return owner.name;
	}

	/**
	 * Posts a game summary to the chat. 
	 */
	@Override
	public void postGame(GameSummary summary) {
		if (summary != null) {
			owner.getRoom().sendGame(commandCallback, owner.target, summary);
		}
	}
	
	/**
	 * Posts a chat command.
	 */
	@Override
	public void postCommand(String command) {
		if (command != null) {
			owner.getRoom().sendCommand(commandCallback, owner.target, command);
		}
	}
	
	/**
	 * Posts a message to the game chat. 
	 */
	@Override
	public void postMessage(String message) {
		if (message != null) {
			owner.getRoom().sendMessage(messageCallback, owner.target, message);
		}
	}
	
	/**
	 * Posts a message to the game chat, limited only to the receiving user. 
	 */
	@Override
	public void postTo(String message, UserId user) {
		if (message != null) {
			owner.getRoom().sendTo(messageCallback, owner.target, message, user);
		}
	}
	
	/**
	 * Posts a message to the game chat, only sent for a tag. 
	 */
	@Override
	public void postTagged(String message, String tag) {
		if (message != null) {
			owner.getRoom().sendTagged(messageCallback, owner.target, message, tag);
		}
	}

	/**
	 * Sync the chat.
	 */
	@Override
	public void sync(boolean active) {
		// see if we need to refresh the users list
		long now = CalendarTime.now();
		// usersLoaded is set before the request so repeated sync calls don't issue duplicate
		// loads.
		if (owner.connected && !usersLoaded && (nextUsersRefresh < now)) {
			Log.info("Chat Sync: loading connected users list.");
			usersLoaded = true;
			owner.getRoom().requestConnectedUsers(usersCallback, owner.target);
		} else if (!owner.connected || (usersLoaded && (nextUsersRefresh > now))) {
			// check if there's work to be done
			long last = lastSyncTime;
			boolean error = syncFailed;
			if (!syncPending) {
				// active or error will increase the delay before the chat refreshes
				long delay = active ? 12000 : 2000 + 3*connectedCount;
				if (error) {
					// After a failure, 15000 ms is added; for example, an inactive sync with 0
					// users waits 17000 ms.
					delay += 15000; // wait more if there was an error
				}
				
				// only attempt to sync every now and then (2s => 12s depending on active)
				if ((last + delay)  < now) {
					// start the next sync
					syncPending = true;
					boolean preferenceActive = false;
					// The user's active preference is sent only for verified sessions; otherwise
					// false.
					if (owner.verified) {
						AccountContact preferences = owner.getRoom().getHost().getPreferences();
						if (preferences != null) {
							preferenceActive = preferences.isActive();
						}
					}
					owner.getRoom().requestSync(syncCallback, owner.target, syncId, preferenceActive);
				}
			}
		}
	}
	
	@Override
	public Message poll() {
		// only allowed on the render thread
		RenderThreadCheck.check();

		// try to fetch the next chat message
		if (queue.size() > 0) {
			// Entries are taken in queue order, one per call; null means the queue is empty.
			return (Message)queue.take();
		} else {
			return null;
		}
	}

	@Override
	public boolean isConnected(UserId user) {
		// only allowed on the render thread
		RenderThreadCheck.check();

		return connectedUsers.contains(user);
	}

	@Override
	public int getConnectedCount() {
		// only allowed on the render thread
		RenderThreadCheck.check();

		return connectedCount;
	}

}
