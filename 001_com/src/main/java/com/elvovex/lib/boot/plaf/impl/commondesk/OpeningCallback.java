/*
 * Adapts a byte-delivering task to an ArchiveFile result. onResult casts the delivered result to
 * byte[] and builds the archive with openArchiveBytes, using the format, loader callback and
 * preload flag captured at construction. It then hands the archive to the wrapped callback, while
 * errors are forwarded unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.core.gfx.render.ArchiveFormat;
import com.elvovex.lib.boot.core.gfx.render.atlas.ArchiveCallback;

class OpeningCallback extends Callback {

	
	// class members

	final CommonDeskPlatform platform;
	final Callback callback;
	final ArchiveFormat format;
	final ArchiveCallback archiveCallback;
	final boolean preload;
	

	// constructor
	
	OpeningCallback(CommonDeskPlatform platform, Callback callback, ArchiveFormat format, ArchiveCallback loaderCallback, boolean preload) {
		this.platform = platform;
		this.callback = callback;
		this.format = format;
		// The constructor's loaderCallback is kept under this name and is the ArchiveCallback
		// later given to openArchiveBytes.
		this.archiveCallback = loaderCallback;
		this.preload = preload;
	}
	
	
	// public methods

	public void deliverBytes(byte[] bytes) {
		callback.onResult(platform.openArchiveBytes(bytes, format, archiveCallback, preload));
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
