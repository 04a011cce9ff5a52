package com.elvovex.lib.gear.remote.api.request;

import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * STAND-IN for a request channel to one of the game's servers (the servers and their protocol are
 * not in this tree), named by a display name and the hosts it runs on; the server dashboard lists
 * it as a server. Nothing is sent: every request fails, and the server knows no log files and no
 * session.
 */
public final class ServerRequest implements ServerInfo {

	final String name;
	final HostPortList hosts;

	private ServerRequest(String name, HostPortList hosts) {
		this.name = name;
		this.hosts = hosts;
	}

	public static ServerRequest create(String name, HostPortList hosts) {
		return new ServerRequest(name, hosts);
	}

	static Exception unavailable() {
		return new UnsupportedOperationException("Server requests not available (stand-in client).");
	}

	/** Asks the server for its status; would answer a BootInfo. */
	public void send(Callback callback) {
		requestServerInfo(callback);
	}

	@Override
	public String getTitle() {
		return name;
	}

	@Override
	public HostPortList getIdentity() {
		return hosts;
	}

	@Override
	public String[] getLogFiles() {
		return new String[0];
	}

	@Override
	public UserManager getSession() {
		return null;
	}

	@Override
	public void ping(VoidCallback callback) {
		callback.fail(unavailable());
	}

	@Override
	public void fetch(Callback callback) {
		callback.fail(unavailable());
	}

	@Override
	public void requestServerInfo(Callback callback) {
		callback.fail(unavailable());
	}

	@Override
	public void checkApi(Callback callback) {
		callback.fail(unavailable());
	}

	@Override
	public void reboot(VoidCallback callback) {
		callback.fail(unavailable());
	}

	@Override
	public void downloadLogs(Callback callback) {
		callback.fail(unavailable());
	}

}
