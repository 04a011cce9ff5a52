package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.network.CachedNetwork;

/**
 * The network of the chat sessions of one chat unit: forwards the chat requests of its sessions to
 * the chat client.
 */
public final class ChatRoom extends CachedNetwork {

	ChatRoom(UserManager host, ChatOperations delegate) {
		super(host, delegate);
	}

	protected ChatOperations service() {
		return (ChatOperations) super.getDelegate();
	}

	public void sendGame(Callback callback, Key target, GameSummary summary) {
		service().sendGame(callback, target, summary);
	}

	public void sendCommand(Callback callback, Key target, String command) {
		service().sendCommand(callback, target, command);
	}

	public void sendMessage(Callback callback, Key target, String message) {
		service().sendMessage(callback, target, message);
	}

	public void sendTo(Callback callback, Key target, String message, UserId user) {
		service().sendTo(callback, target, message, user);
	}

	public void sendTagged(Callback callback, Key target, String message, String tag) {
		service().sendTagged(callback, target, message, tag);
	}

	public void requestConnectedUsers(Callback callback, Key target) {
		service().requestConnectedUsers(callback, target);
	}

	public void requestSync(Callback callback, Key target, long syncId, boolean active) {
		service().requestSync(callback, target, syncId, active);
	}

	public void loadOnlineCount(Callback callback) {
		service().loadOnlineCount(callback);
	}

}
