/*
 * Requests a web API session ticket for the owner, first cancelling an earlier ticket that is
 * still valid and failing the callback that was waiting on it. The new callback is stored on the
 * owner so that UserCallbacks.onGetTicketForWebApi can complete it when the ticket arrives.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class AuthTicketTask extends ScheduledWork {

	final Callback callback;
	final SteamPlatform owner;

	AuthTicketTask(SteamPlatform owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			// cancel any old ticket...
			if (owner.authTicket != null  &&  owner.authTicket.isValid()) {
				Log.info("Steam/Auth: cancelling old session ticket...");
				owner.user.cancelAuthTicket(owner.authTicket);
				owner.authTicket = null;
				owner.sessionCallback.fail(new IoException("Steam/Auth: cancelling old session ticket..."));
				owner.sessionCallback = null;
			}

			Log.info("Steam/Auth: querying...");
			// Set before the request so the callback is already on the owner when the ticket
			// result comes in.
			owner.sessionCallback = callback;
			owner.authTicket = owner.user.getAuthTicketForWebApi(null);
			// generates a onGetTicketForWebApi() callback...

			if (!owner.authTicket.isValid()) {
				// done, no luck...
				throw new IoException("Steam/Auth: failed creating auth ticket (unknown error).");
			}
		} catch (Throwable t) {
			// Any failure clears the owner's ticket and callback, so no later event completes this
			// request a second time.
			owner.authTicket = null;
			owner.sessionCallback = null;
			callback.fail(new IoException(t, "Error obtaining session ticket."));
		}
	}

}
