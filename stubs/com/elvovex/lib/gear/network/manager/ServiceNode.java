package com.elvovex.lib.gear.network.manager;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.network.NetworkManagers;

/**
 * STAND-IN for the administration side of one service route of the game's servers (the servers and
 * their hosts' administration are not in this tree): the node the server dashboard's room list
 * shows for a route. Its name and hosts come from the route, its sign-in state from the user
 * session every manager works through; every remote operation (ping, version, status, reboot,
 * logs, connection) fails, as no server answers here.
 */
final class ServiceNode implements ManagerNode {

	final NetworkManagers context;
	final Rota route;

	ServiceNode(NetworkManagers context, Rota route) {
		this.context = context;
		this.route = route;
	}

	static Exception unavailable() {
		return new UnsupportedOperationException("Server administration not available (stand-in client).");
	}

	@Override
	public String getTitle() {
		return route.getService().getName();
	}

	@Override
	public HostPortList getIdentity() {
		return route.getHosts();
	}

	@Override
	public String[] getLogFiles() {
		return new String[0];
	}

	@Override
	public UserManager getSession() {
		return context.getHost();
	}

	@Override
	public UserManager getTransport() {
		return context.getHost();
	}

	@Override
	public boolean isActive() {
		return context.getHost() != null && context.getHost().isLoggedIn();
	}

	@Override
	public AccountKey getPeer() {
		return context.getHost() != null ? context.getHost().getAccountKey() : null;
	}

	@Override
	public UserId getRoute() {
		return context.getHost() != null ? context.getHost().getAccount() : null;
	}

	@Override
	public boolean isRunning() {
		return context.getHost() != null && context.getHost().hasSession();
	}

	@Override
	public Market getSettings() {
		return context.getHost() != null ? context.getHost().getSession() : null;
	}

	@Override
	public String describe() {
		return route.getService().getName();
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

	@Override
	public void connect(Callback listener) {
		listener.fail(unavailable());
	}

	@Override
	public void connect(VoidCallback listener) {
		listener.fail(unavailable());
	}

	@Override
	public void disconnect(Callback listener) {
		listener.fail(unavailable());
	}

	@Override
	public void reconnect(Callback listener) {
		listener.fail(unavailable());
	}

	@Override
	public void close(Callback listener) {
		listener.fail(unavailable());
	}

	@Override
	public void disconnect(VoidCallback listener) {
		listener.fail(unavailable());
	}

}
