package com.elvovex.lib.gear.match.identity.game.request;

import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * STAND-IN for the RoomRequest of the game's match server (its wire protocol is not in this tree). What it
 * builds fails every request; nothing is sent. Its login state is the one of the room service.
 */
public final class RoomRequest {

	private RoomRequest() {
	}

	public static RoomListener create(HostPortList hosts, String path, String name, SecretKey salt, RoomGames context) {
		return new StandIn(context);
	}

	private static final class StandIn implements RoomListener {

		final RoomGames context;

		StandIn(RoomGames context) {
			this.context = context;
		}


	}

}
