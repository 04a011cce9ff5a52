/*
 * Sends a text call over an authenticated page connection and routes the reply to a MetaCallback.
 * create connects to the host list with the given application name and type, and the session is
 * built with no key and no authentication state.
 */
package com.elvovex.lib.gear.remote.call.handler;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.cache.file.RemoteSession;

/**
 * The client-side caller for meta objects.
 */
public final class MetaCaller extends RemoteSession implements MetaHandler {
	
	public static MetaCaller create(HostPortList hostPorts, String appName, String appType) {
		Pages pages = connect(hostPorts, appName, appType);
		return new MetaCaller(pages);
	}
	
	/** Creates the caller for the given pages. */
	public MetaCaller(Pages pages) {
		super(pages, null, null);
	}
	
	@Override
	public void handle(VoidCallback callback, String text) {
		// Any error while opening or writing is passed to the callback instead of being thrown, so
		// callers see every failure in one place.
		try {
			PageWriter writer = openAuthenticatedConnection();

			writer.writeByte2((byte) 1);
			writer.writeString(text);

			writer.process(new MetaCallback(this, callback));
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
