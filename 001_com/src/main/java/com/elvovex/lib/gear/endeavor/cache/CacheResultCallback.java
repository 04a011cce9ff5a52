/*
 * Forwards a digest result to a SearchMarker. Success writes the digest's checksum bytes and
 * finishes the output, and failure passes the exception on wrapped as an IoException.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.profile.view.SearchMarker;

class CacheResultCallback extends Callback<Digest> {

	final CacheRequest request;
	final SearchMarker callback;
	
	CacheResultCallback(CacheRequest request, SearchMarker callback) {
		this.request = request;
		this.callback = callback;
	}
	
	@Override
	public void setUser(Digest digest) {
		// getDigestBytes yields an empty array for a null digest or a missing checksum, so the
		// marker always receives bytes.
		callback.write(request.cache.getDigestBytes(digest));
		callback.finish();
	}
	
	@Override
	public void fail(Exception e) {
		callback.fail(IoException.wrap(e));
	}
	
}
