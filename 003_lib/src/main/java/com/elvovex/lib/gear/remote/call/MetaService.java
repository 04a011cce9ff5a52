/*
 * Gives callers a service for meta operations over the network. create finds the Rota for the
 * "meta" service and builds a MetaClient from it, and every send forwards to that client. A text
 * command is parsed first, and a parse error reaches the callback's fail instead of being thrown.
 */
package com.elvovex.lib.gear.remote.call;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.command.Command;
import com.elvovex.lib.command.CommandParser;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.remote.call.handler.MetaClient;
import com.elvovex.lib.gear.remote.call.handler.MetaOperations;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;

/**
 * A service class for remote operations on meta objects.
 */
public final class MetaService extends CachedNetwork {
	
	public final static Service metaKey = new Service("meta");

	/**
	 * The discovery's map is queried with metaKey to get the Rota used by the other factory.
	 */
	public static MetaService create(UserManager user, NetworkDiscovery discover) {
		return create(user, discover.getDiscovery().get(metaKey));
	}

	public static MetaService create(UserManager user, Rota rota) {
		// The Rota's salt serves as the client's key and the UserManager as its authentication
		// state.
		return new MetaService(user, MetaClient.create(rota, "meta", rota.getSalt(), user));
	}

	private MetaService(UserManager user, MetaOperations delegate) {
		super(user, delegate);
	}
	
	public void initialize() {
		// nothing to do
	}
	
	@Override
	protected MetaOperations getDelegate() {
		return (MetaOperations)super.getDelegate();
	}

	public void send(Callback callback) {
		getDelegate().send(callback);
	}

	public void send(Callback callback, String command) {
		try {
			send(callback, CommandParser.INSTANCE.parse(command));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

	public void send(Callback callback, Command command) {
		getDelegate().send(callback, command);
	}

}
