package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.platform.file.DataSink;

/**
 * Forwards one loaded digest, or its error, to a single waiting sink.
 */
class CacheResultCallback extends Callback<Digest> {

	final CacheRequest request;
	final DataSink callback;
	
	CacheResultCallback(CacheRequest request, DataSink callback) {
		this.request = request;
		this.callback = callback;
	}
	
	@Override
	public void onResult(Digest digest) {
		callback.write(request.cache.getDigestBytes(digest));
		callback.finish();
	}
	
	@Override
	public void onError(Exception e) {
		callback.fail(IoException.of(e));
	}
	
}
