package com.elvovex.lib.gear.lobby.room.status;

import com.elvovex.lib.gear.lobby.room.RoomEntry;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * The servers' status list: the rooms, each with the server that runs it where the status names
 * one. Written from its caller, the server dashboard's room list.
 */
public final class RoomList {

	final RoomEntry[] rooms;
	/** Indexed like rooms; an entry is null where the status names no server. */
	final ServerInfo[] servers;

	public RoomList(RoomEntry[] rooms, ServerInfo[] servers) {
		this.rooms = rooms;
		this.servers = servers;
	}

	public int size() {
		return rooms.length;
	}

	public RoomEntry get(int index) {
		return rooms[index];
	}

	/** The server of the room with the given id, or null when there is none. */
	public ServerInfo getServerInfo(String id) {
		for (int i = 0; i < rooms.length; i++) {
			if (rooms[i].getId().equals(id)) {
				return servers[i];
			}
		}
		return null;
	}

}
