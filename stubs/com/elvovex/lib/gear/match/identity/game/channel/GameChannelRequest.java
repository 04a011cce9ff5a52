package com.elvovex.lib.gear.match.identity.game.channel;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;

/**
 * STAND-IN for the GameChannelRequest of the game's match server (its wire protocol is not in this tree). What it
 * builds fails every request; nothing is sent. Its login state is the one of the room service.
 */
public final class GameChannelRequest {

	private GameChannelRequest() {
	}

	public static GameChannel create(HostPortList hosts, String path, String name, SecretKey salt, RoomGames context, Serializer session) {
		return new StandIn(context);
	}

	private static final class StandIn implements GameChannel {

		final RoomGames context;

		StandIn(RoomGames context) {
			this.context = context;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("Match server protocol not available (stand-in game channel).");
		}

		@Override
		public void loadWorld(Callback callback, Game game, UserId player, boolean reload) {
			callback.fail(unavailable());
		}

		@Override
		public void loadWorldData(Callback callback, AbstractSerializer codec, Game game, UserId player, Suid since, boolean forceUpdate) {
			callback.fail(unavailable());
		}

		@Override
		public void saveWorldData(VoidCallback callback, AbstractSerializer codec, Game game, UserId player, Object change, boolean undoable) {
			callback.fail(unavailable());
		}

		@Override
		public void requestTime(Callback callback) {
			callback.fail(unavailable());
		}


	}

}
