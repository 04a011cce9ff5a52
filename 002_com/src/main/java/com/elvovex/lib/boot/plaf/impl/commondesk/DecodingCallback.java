/*
 * Adapts a callback that expects decoded images. Each object arriving from the byte loader is cast
 * to byte[] and decoded through platform.readImage before reaching the delegate. Errors pass
 * through unchanged and progress updates are dropped.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

class DecodingCallback implements Callback {
	
	final DesktopPlatformBase platform;
	final Callback delegate;
	
	DecodingCallback(DesktopPlatformBase platform, Callback delegate) {
		this.platform = platform;
		this.delegate = delegate;
	}

	@Override
	public void accept(LocalizedException e) {
		delegate.accept(e);
	}

	@Override
	public void accept(float progress) {
		// progress is not forwarded
	}

	@Override
	public void accept(Object obj) {
		decode( (byte[])obj );
	}

	public void decode(byte[] data) {
		// dispatch translated object
		delegate.accept( platform.readImage(data) );
	}
	
}
