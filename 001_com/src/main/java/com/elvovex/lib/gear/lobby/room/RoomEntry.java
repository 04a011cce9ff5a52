package com.elvovex.lib.gear.lobby.room;

import com.elvovex.lib.boot.net.connect.HostPortList;

/**
 * One room of the servers' status list: its id, its name (a text key, translated when shown) and
 * the hosts it runs on. Written from its caller, the server dashboard's room list.
 */
public final class RoomEntry {

	final String id;
	final String name;
	final HostPortList detail;

	public RoomEntry(String id, String name, HostPortList detail) {
		this.id = id;
		this.name = name;
		this.detail = detail;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** The hosts the room runs on. */
	public HostPortList getDetail() {
		return detail;
	}

}
