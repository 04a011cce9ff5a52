package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.Storage;

/**
 * Receives raw sound bytes, writes them to a stored file, and then hands off to SoundLoadTask;
 * every path ends with onLoadComplete.
 */
class SoundLoadCallback extends Callback {

	final Callback callback;
	final com.elvovex.lib.boot.audio.Handle options;
	final Handle file;
	final PlatformLibGDX loader;
	
	SoundLoadCallback(PlatformLibGDX loader, Callback callback, com.elvovex.lib.boot.audio.Handle options, Handle file) {
		this.loader = loader;
		this.callback = callback;
		this.options = options;
		this.file = file;
	}
	
	public void onDataReceived(byte[] data) {
		ByteSignature bytesSignature = Tune.tuneTypes.findMatch(data);
		// Unrecognized data is still stored, under the type name "unknown".
		String type = (bytesSignature != null ? bytesSignature.getName() : "unknown");

		// file to store the data in
		StoredResource storedFile = loader.getLink(type);
		// and write to file
		Storage.writeBytesAsync(new SoundLoadTask(this, storedFile), data, storedFile);
	}
	
	@Override
	public void fail(Exception e) {
		this.callback.fail(e);
		// The failure is forwarded first, and the pending activity is then marked as done so
		// loader accounting stays balanced.
		this.loader.onLoadComplete();
	}
	
	@Override
	public void succeed(Object o) {	
		this.onDataReceived((byte[])o);
	}
	
}
