/*
 * Scheduled work that passes the prepared request to Gdx.net, naming the owning handler as the
 * libGDX listener that receives the outcome.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.codec.LocalizedException;

class SendHttpRequestTask extends ScheduledWork {

	// data
	final Net.HttpRequest request;
	final HttpResponseHandler owner;

	
	SendHttpRequestTask(HttpResponseHandler owner, Net.HttpRequest request) {
		this.owner = owner;
		this.request = request;
	}
	
	@Override
	public void run() {
		try {
			Gdx.net.sendHttpRequest(this.request, owner);
		}
		catch (Throwable t) {
			// A send that throws goes straight to the listener, bypassing deliver and its done
			// flag.
			owner.listener.onError(new LocalizedException(t, "Error sending HTTP request."));
		}
	}
	
}
