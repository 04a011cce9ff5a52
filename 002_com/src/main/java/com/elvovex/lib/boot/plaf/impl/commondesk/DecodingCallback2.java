/*
 * Adapts a callback that receives raw bytes: accept(Object) decodes them through the platform
 * codec with the stored ScaleMode and passes the decoded object to the wrapped callback. Errors
 * are forwarded unchanged, and progress reports are dropped.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.schedule.Callback;

class DecodingCallback2 implements Callback {
	final Callback delegate;
	final ScaleMode key;
	final DesktopPlatformBase codec;
	
	DecodingCallback2(DesktopPlatformBase codec, Callback delegate, ScaleMode key) {
		this.codec = codec;
		this.delegate = delegate;
		this.key = key;
	}

	@Override
	public void accept(float progress) {
		//do nothing		
	}

	@Override
	public void accept(Object result) {
		// The result must be a byte array, or the cast fails.
		this.onBytes((byte[])result);
	}

	public void onBytes(byte[] bytes) {
		Object result2 = codec.decode(bytes, key);
		delegate.accept(result2);
	}
	
	@Override
	public void accept(LocalizedException exception) {
		delegate.accept(exception);
	}
}
