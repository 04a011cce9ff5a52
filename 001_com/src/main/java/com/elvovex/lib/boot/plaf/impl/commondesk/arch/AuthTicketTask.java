/*
 * Obtains a Steam session ticket for the current user and reports it as a string made of the app
 * ID, a dash and a digest of the ticket bytes. When the DelayedAction runs, it first cancels any
 * still-valid ticket in owner.authTicket and then stores the new ticket there. Any Throwable
 * raised inside run reaches callback.onError wrapped in an IoException.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.common.crypto.hash.text.Digest;

import java.nio.ByteBuffer;

class AuthTicketTask extends DelayedAction {

	
	// class members

	final SteamPlatform owner;
	final Callback callback;
	
	
	// constructor
	
	AuthTicketTask(SteamPlatform owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	
	// public methods
	
	@Override 
	public void run() {
		try {
			// cancel old session ticket?
			if (owner.authTicket != null && owner.authTicket.isValid()) {
				Log.debug("Steam/Auth: cancelling old session ticket...");
				owner.user.cancelAuthTicket(owner.authTicket);
				owner.authTicket = null;
			}

			// query auth info...
			Log.debug("Steam/Auth: querying...");
			ByteBuffer authBuffer = ByteBuffer.allocateDirect(1024);
			int[] length = new int[1];
			owner.authTicket = owner.user.getAuthSessionTicket(authBuffer, length);
			if (owner.authTicket.isValid()) {
				// get auth ticket
				byte[] auth = new byte[authBuffer.limit()];
				authBuffer.get(auth);
				Log.debug("Steam/Auth: auth ticket = " + authBuffer.toString() + " [hash: " + authBuffer.hashCode() + "]");
				String ticket = owner.utils.getAppID() + "-" + Digest.digest(auth);
				Log.debug("Steam/Auth: evidence created (" + ticket.length() + " characters).");
				callback.onResult(ticket);
			} else {
				// An invalid ticket whose reported length is below the 1024-byte capacity is an
				// unknown failure. A reported length of 1500, for example, is at least the
				// capacity, so the buffer-too-small message names 1500 bytes.
				if (length[0] < authBuffer.capacity()) {
					throw new IoException("Steam/Auth: failed creating auth ticket (unknown error).");
				} else {
					throw new IoException("Steam/Auth: buffer too small for auth ticket, need " + length[0] + " bytes.");
				}
			}
		} catch (Throwable e) {
			callback.onError(new IoException(e, "Error obtaining session ticket."));
		}
	}
}
