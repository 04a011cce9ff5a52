package com.elvovex.lib.core.config.app.links;

/**
 * STAND-IN for the link configuration of the game's servers (not in this tree): the room the
 * server dashboard asks to find a separate API server, the servers' status list and the offsite
 * uptime status page. No such configuration is known here, so there is none of them: the
 * dashboard then lists the servers without the link lookup and without the status list, and its
 * uptime link opens nothing.
 */
public final class ServerLinks {

	private static final ServerLinks INSTANCE = new ServerLinks();

	private ServerLinks() {
	}

	public static ServerLinks get() {
		return INSTANCE;
	}

	/** The link room of the API server, or null when none is configured. */
	public String getLinkRoom() {
		return null;
	}

	/** The address of the servers' status list (the dashboard's room list), or null when none is configured. */
	public String getStatusUrl() {
		return null;
	}

	/** The address of the uptime status page, or null when none is configured. */
	public String getUptimeUrl() {
		return null;
	}

}
