package com.elvovex.lib.gear.chat.session.roster;

import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;

/**
 * STAND-IN for the roster client of the game's match server (its wire protocol is not in this
 * tree): the roster of a match scope ("play" or "game"), loaded as a whole. Every load fails;
 * nothing is sent.
 */
public final class Roster {

	private final UserManager user;
	private final String name;
	private final Serializer serializer;

	private Roster(UserManager user, String name, Serializer serializer) {
		this.user = user;
		this.name = name;
		this.serializer = serializer;
	}

	public static Roster create(UserManager user, HostPortList hosts, String path, SecretKey salt, String name, Serializer serializer) {
		return new Roster(user, name, serializer);
	}

	public void load(Callback callback) {
		callback.fail(new UnsupportedOperationException("Match server protocol not available (stand-in roster '" + name + "')."));
	}

}
