/*
 * Receives downloaded music bytes and stores them in a file chosen by the detected format. Further
 * work passes to a MusicLoadTask, which runs after the write. A failure before that point goes to
 * the outer callback and ends the load.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.Storage;

class MusicLoadCallback extends Callback {

	final Callback callback;
	final com.elvovex.lib.boot.audio.Handle options;
	final Handle file;
	final PlatformLibGDX loader;
	
	MusicLoadCallback(PlatformLibGDX loader, Callback callback, com.elvovex.lib.boot.audio.Handle options, Handle file) {
		this.loader = loader;
		this.callback = callback;
		this.options = options;
		this.file = file;
	}
	
	public void onDataReceived(byte[] data) {
		ByteSignature bytesSignature = Tune.tuneTypes.findMatch(data);
		// The format name comes from matching the data against the known tune type signatures.
		// When nothing matches, the name is "unknown".
		String type = (bytesSignature != null ? bytesSignature.getName() : "unknown");

		// file to store the data in
		StoredResource storedFile = this.loader.getLink(type);
		// and write to file
		Storage.writeBytesAsync(new MusicLoadTask(this, storedFile), data, storedFile);
	}
	
	@Override
	public void fail(Exception e) {
		this.callback.fail(e);
		this.loader.onLoadComplete();
	}
	
	@Override
	public void succeed(Object o) {	
		this.onDataReceived((byte[])o);
	}
	
}
