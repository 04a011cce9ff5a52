package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.chat.entry.Message;
import com.elvovex.lib.gear.d.a.summary.GameSummary;

/**
 * The chat behaviour of a chat session: posting, syncing and reading messages, and the connected
 * users. ChatController implements it.
 */
public interface ChatControl {

	/**
	 * Returns the user manager.
	 */
	public UserManager getUserManager();

	/**
	 * Returns our user id.
	 */
	public UserId getUser();

	/**
	 * Returns the name of the chat channel.
	 */
	public String getName();

	/**
	 * Posts a game summary to the chat.
	 */
	public void postGame(GameSummary summary);

	/**
	 * Posts a chat command.
	 */
	public void postCommand(String command);

	/**
	 * Posts a message to the game chat.
	 */
	public void postMessage(String message);

	/**
	 * Posts a message to the game chat, limited only to the receiving user.
	 */
	public void postTo(String message, UserId user);

	/**
	 * Posts a message to the game chat, only sent for a tag.
	 */
	public void postTagged(String message, String tag);

	/**
	 * Syncs the chat.
	 */
	public void sync(boolean active);

	/**
	 * Returns the next chat message, or null if none is queued.
	 */
	public Message poll();

	/**
	 * Returns true if the user is connected to the chat.
	 */
	public boolean isConnected(UserId user);

	/**
	 * Returns the number of connected users.
	 */
	public int getConnectedCount();

}
