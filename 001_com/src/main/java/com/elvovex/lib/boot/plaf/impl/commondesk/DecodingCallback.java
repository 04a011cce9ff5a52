/*
 * Adapts a byte-delivering task to a Bitmap result. The result passed to onResult is cast to
 * byte[] and decoded with the platform's loadArchive, and the Bitmap goes to the wrapped callback;
 * errors pass through unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.io.base.Callback;

class DecodingCallback extends Callback {

	
	// class members

	final CommonDeskPlatform platform;
	final Callback callback;
	

	// constructor
	
	DecodingCallback(CommonDeskPlatform platform, Callback callback) {
		this.platform = platform;
		this.callback = callback;
	}
	
	
	// public methods

	public void deliverBytes(byte[] bytes) {
		callback.onResult(platform.loadArchive(bytes));
	}

	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}
	
	@Override 
	public void onResult(Object result) {
		deliverBytes((byte[])result);
	}
}
