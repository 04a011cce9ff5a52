package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.d.a.summary.GameSummary;

/**
 * The client-side interface of the remote chat operations, as ChatRoom (for ChatController and
 * ChatSessionFactory) calls them. The target is the chat session's source-target key.
 */
public interface ChatOperations extends LongCallback {

	public void sendGame(Callback callback, Key target, GameSummary summary);

	public void sendCommand(Callback callback, Key target, String command);

	public void sendMessage(Callback callback, Key target, String message);

	public void sendTo(Callback callback, Key target, String message, UserId user);

	public void sendTagged(Callback callback, Key target, String message, String tag);

	public void requestConnectedUsers(Callback callback, Key target);

	/** Requests the messages after syncId; active tells if the user's chat preference is on. */
	public void requestSync(Callback callback, Key target, long syncId, boolean active);

	/** Answers the number of users online (a Long). */
	public void loadOnlineCount(Callback callback);

}
