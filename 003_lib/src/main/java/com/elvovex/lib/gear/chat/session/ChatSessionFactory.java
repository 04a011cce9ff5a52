package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.chat.remote.RemoteChatClient;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.loader.Serializer;

/**
 * Makes the chat sessions of one chat unit of the rota, all on one shared ChatRoom; target keys
 * are written with the serializer.
 */
public final class ChatSessionFactory {

	private final ChatRoom room;
	private final Serializer serializer;

	private ChatSessionFactory(ChatRoom room, Serializer serializer) {
		this.room = room;
		this.serializer = serializer;
	}

	public static ChatSessionFactory newInstance(UserManager user, Rota rota, String name, Serializer serializer) {
		return new ChatSessionFactory(new ChatRoom(user, RemoteChatClient.create(rota, name, rota.getSalt(), user, serializer)), serializer);
	}

	public Serializer getSerializer() {
		return serializer;
	}

	/**
	 * Creates a session with the given name for the target (may be null); connected tells if the
	 * connected users are tracked, verified if the session is chat verified.
	 */
	public ChatSession create(String name, Key target, boolean connected, boolean verified) {
		return new ChatSession(room, target, name, connected, verified);
	}

	/** Loads the number of users online (a Long). */
	public void load(Callback callback) {
		room.loadOnlineCount(callback);
	}

}
