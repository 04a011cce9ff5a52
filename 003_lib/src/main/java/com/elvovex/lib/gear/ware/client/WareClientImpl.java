/*
 * Sends pack requests over an authenticated session inherited from RemoteSession. Each request
 * opens a connection, writes a one-byte operation code followed by its arguments in a fixed order,
 * and passes a PageCallback to writer.process to decode the reply. Any exception thrown while
 * connecting or writing is caught and reported to the caller's callback on the calling thread, so
 * the callback may run before the method returns.
 */
package com.elvovex.lib.gear.ware.client;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PackState;
import com.elvovex.lib.gear.ware.download.SelectionMode;

public final class WareClientImpl extends RemoteSession implements WareClient {
	
	public WareClientImpl(Pages pages, SecretKey clientKey, AuthState clientAccess) {
		super(pages, clientKey, clientAccess);
	}

    // creates a client for the given page
    public static WareClientImpl create(Rota rota, String page, SecretKey clientKey, AuthState clientAccess) {
        // The Pages given to the session come from rota.request for the named page.
        return new WareClientImpl(rota.request(page), clientKey, clientAccess);
    }

	@Override
	public void send(final VoidCallback action, PackId id, SemanticVersion version) {
		try {			
			// connect
			PageWriter writer = openAuthenticatedConnection();
			
			// write
			writer.writeByte2((byte) 21);
			// Arguments follow the operation byte in this order; reordering them changes the bytes
			// sent for this request.
			PackId.serializer.write(writer, id);
			SemanticVersion.SERIALIZER14.write(writer, version);
			
			// fetch result
			writer.process(new SendCallback(this, action));
		} catch (Exception e) {
			// callback directly from calling thread
			action.fail(e);
		}		
    }

	@Override
	public void sendWithOptions(final VoidCallback action, PackId id, SemanticVersion version, PackState packState) {
    	try {
			// connect
			PageWriter writer = openAuthenticatedConnection();

			// write
			writer.writeByte2((byte) 20);
			PackId.serializer.write(writer, id);
			SemanticVersion.SERIALIZER14.write(writer, version);
			// Differs from send in its operation byte, the trailing PackState and the ItemCallback
			// that decodes the reply.
			PackState.serializer.write(writer, packState);
			
			// fetch result
			writer.process(new ItemCallback(this, action));
    	} catch (Exception e) {
    		// callback directly from calling thread
    		action.fail(e);
    	}
    }
    
    @Override
    public void fetchList(final Callback action, PackState packState) {
    	try {
			// connect
			PageWriter writer = openAuthenticatedConnection();

			// write
			writer.writeByte2((byte) 40);
			// Only the PackState is sent; ListCallback decodes the reply into a KeyList of pack
			// locators.
			PackState.serializer.write(writer, packState);
			
			// fetch result
			writer.process(new ListCallback(this, action));
		} catch (Exception e) {
			// callback directly from calling thread
			action.fail(e);
		}    	
    }
    
	@Override
	public void sendWithCode(final VoidCallback action, PackId packId, SelectionMode mode) {
		try {			
			// connect
			PageWriter writer = openAuthenticatedConnection();

			// write
			writer.writeByte2((byte) 50);
			PackId.serializer.write(writer, packId);
			// A SelectionMode takes the place of a version here, and AckCallback decodes the plain
			// success or failure reply.
			SelectionMode.serializer.write(writer, mode);
			
			// fetch result
			writer.process(new AckCallback(this, action));
		} catch (Exception e) {
			// callback directly from calling thread
			action.fail(e);
		}		
	}
}
