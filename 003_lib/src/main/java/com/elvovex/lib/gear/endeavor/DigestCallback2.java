/*
 * Receives a loaded GameBundle, turns it into digest bytes through the CachedFile behind the
 * DigestRequest, and streams them to the byte-input response as one data chunk followed by end.
 */
package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.ByteInputCallback;

class DigestCallback2 extends Callback {

	final DigestRequest owner;
	final ByteInputCallback response;
	
	DigestCallback2(DigestRequest owner, ByteInputCallback response) {
		this.owner = owner;
		this.response = response;
	}

	public void deliver(final GameBundle result) {

		byte[] digest = owner.owner.getDigestBytes(result);
		response.onData(digest);
		response.onEnd();

	}

	@Override
	public void fail(Exception exception) {
		// Failures reach the reader as an IoException.
		response.onError(IoException.wrap(exception));
	}

	@Override
	public void succeed(Object result) {
		deliver((GameBundle) result);
	}
	
}
