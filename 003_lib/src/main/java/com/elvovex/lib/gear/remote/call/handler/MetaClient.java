/*
 * Sends meta requests over an authenticated page connection obtained from a Rota. Each send writes
 * a request code: 2 for a fetch with no body, or 1 followed by a serialized Command. It then hands
 * the connection a callback that decodes the reply, with FetchCallback reading a Record and
 * StoreCallback a CommandOutput.
 */
package com.elvovex.lib.gear.remote.call.handler;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.command.Command;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.file.RemoteSession;

/**
 * The client-side connection for remote meta messages.
 */
public final class MetaClient extends RemoteSession implements MetaOperations {
	
	public static MetaClient create(Rota rota, String type, SecretKey apiKey, AuthState auth) {
		// The Rota supplies the pages for the given service type.
		Pages pages = rota.request(type);
		return new MetaClient(pages, apiKey, auth);
	}
	
	/**
	 * Creates the client for the given pages, key and authentication state.
	 */
	public MetaClient(Pages pages, SecretKey apiKey, AuthState authState) {
		super(pages, apiKey, authState);
	}
	
	@Override
	public void send(Callback callback) {
		// Errors while opening or writing go to callback.fail, so this method does not throw them
		// to its caller.
		try {
			PageWriter writer = openAuthenticatedConnection();

			writer.writeByte2((byte) 2);
			
			writer.process(new FetchCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
	@Override
	public void send(Callback callback, Command command) {
		try {
			PageWriter writer = openAuthenticatedConnection();

			writer.writeByte2((byte) 1);
			Command.serializer.write(writer, command);

			writer.process(new StoreCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
