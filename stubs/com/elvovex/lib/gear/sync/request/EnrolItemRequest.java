package com.elvovex.lib.gear.sync.request;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.identity.Identity;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * STAND-IN for the EnrolItemRequest of the game's match server (its wire protocol is not in this tree). What it
 * builds fails every request; nothing is sent. Its login state is the one of the room service.
 */
public final class EnrolItemRequest {

	private EnrolItemRequest() {
	}

	public static EnrolItemListener create(HostPortList hosts, String path, String name, SecretKey salt, RoomGames context) {
		return new StandIn(context);
	}

	private static final class StandIn implements EnrolItemListener {

		final RoomGames context;
		long timeout = 30000L;

		StandIn(RoomGames context) {
			this.context = context;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("Match server protocol not available (stand-in EnrolItemRequest).");
		}

		@Override
		public void setTimeout(long millis) {
			this.timeout = millis;
		}

		@Override
		public void fetch(Callback callback, Identity identity) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchAll(Callback callback, KeyList identities) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRange(Callback callback, long first, long last, UserId user) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRange(Callback callback, long first, long last, Play play) {
			callback.fail(unavailable());
		}
	}

}
