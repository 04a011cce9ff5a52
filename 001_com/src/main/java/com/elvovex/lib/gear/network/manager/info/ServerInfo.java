package com.elvovex.lib.gear.network.manager.info;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * One server of the network as the server dashboard shows it: its name, its log files, the
 * session it is reached through, and the remote operations the dashboard offers for it. Written
 * from its callers (the logs dashboard views and their listeners).
 */
public interface ServerInfo {

	/** The server's display name. */
	String getTitle();

	/** The hosts the server runs on: the room list tells servers apart by them. */
	HostPortList getIdentity();

	/** The names of the server's log files. */
	String[] getLogFiles();

	/** The user session the server is reached through, or null when none is signed in. */
	UserManager getSession();

	/** Checks that the server answers. */
	void ping(VoidCallback callback);

	/** Asks the server whether this program's version is still accepted; answers a VersionValidity. */
	void fetch(Callback callback);

	/** Asks the server for its current status; answers a BootInfo. */
	void requestServerInfo(Callback callback);

	/** Asks whether the server is the API server; answers a Boolean. */
	void checkApi(Callback callback);

	/** Restarts the server. */
	void reboot(VoidCallback callback);

	/** Prepares the server's logs for download; answers the download URL (a String). */
	void downloadLogs(Callback callback);

}
