package com.elvovex.lib.gear.sync.request;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * STAND-IN for the SheetItemRequest of the game's match server (its wire protocol is not in this tree). What it
 * builds fails every request; nothing is sent. Its login state is the one of the room service.
 */
public final class SheetItemRequest {

	private SheetItemRequest() {
	}

	public static SheetItemListener create(HostPortList hosts, String path, String name, SecretKey salt, RoomGames context) {
		return new StandIn(context);
	}

	private static final class StandIn implements SheetItemListener {

		final RoomGames context;
		long timeout = 30000L;

		StandIn(RoomGames context) {
			this.context = context;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("Match server protocol not available (stand-in SheetItemRequest).");
		}

		@Override
		public void setTimeout(long millis) {
			this.timeout = millis;
		}

		@Override
		public void fetch(Callback callback, Play play) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchAll(Callback callback, KeyList plays, boolean flush) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRange(Callback callback, long first, long last, boolean flush) {
			callback.fail(unavailable());
		}

		@Override
		public void query(Callback callback) {
			callback.fail(unavailable());
		}
	}

}
