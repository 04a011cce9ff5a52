/*
 * Adapts a byte-level callback into a bitmap callback. Bytes reported to succeed are decoded with
 * the platform's decode and handed to the wrapped callback, and failures pass through unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.render.task.Callback;

class ByteCallbackAdapter extends Callback {
	
	final Callback callback;
	final CommonDeskBase platform;
	
	ByteCallbackAdapter(CommonDeskBase platform, Callback callback) {
		this.platform = platform;
		this.callback = callback;
	}
	
	public void deliverDecoded(byte[] data) {
		callback.succeed(platform.decode(data));
	}

	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}

	@Override
	public void succeed(Object imageData) {
		// This expects a byte array from the loader; any other object throws ClassCastException
		// here.
		deliverDecoded((byte[]) imageData);
	}
}
