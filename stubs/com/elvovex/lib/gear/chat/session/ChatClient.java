package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;

/**
 * STAND-IN for the client of the game's chat server (its wire protocol is not in this tree).
 * Every operation fails its callback; nothing is sent.
 */
public final class ChatClient extends RemoteSession implements ChatOperations {

	public static ChatClient create(Rota rota, String type, SecretKey apiKey, AuthState auth, Serializer serializer) {
		Pages pages = rota.request(type);
		return new ChatClient(pages, apiKey, auth);
	}

	public ChatClient(Pages pages, SecretKey apiKey, AuthState authState) {
		super(pages, apiKey, authState);
	}

	private static Exception unavailable() {
		return new UnsupportedOperationException("Chat server protocol not available (stand-in client).");
	}

	@Override
	public void sendGame(Callback callback, Key target, GameSummary summary) {
		callback.fail(unavailable());
	}

	@Override
	public void sendCommand(Callback callback, Key target, String command) {
		callback.fail(unavailable());
	}

	@Override
	public void sendMessage(Callback callback, Key target, String message) {
		callback.fail(unavailable());
	}

	@Override
	public void sendTo(Callback callback, Key target, String message, UserId user) {
		callback.fail(unavailable());
	}

	@Override
	public void sendTagged(Callback callback, Key target, String message, String tag) {
		callback.fail(unavailable());
	}

	@Override
	public void requestConnectedUsers(Callback callback, Key target) {
		callback.fail(unavailable());
	}

	@Override
	public void requestSync(Callback callback, Key target, long syncId, boolean active) {
		callback.fail(unavailable());
	}

	@Override
	public void loadOnlineCount(Callback callback) {
		callback.fail(unavailable());
	}

}
