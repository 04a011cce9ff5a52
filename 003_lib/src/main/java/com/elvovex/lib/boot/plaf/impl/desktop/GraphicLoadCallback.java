/*
 * Receives the full bytes of a graphic file and routes them by asset type. Bitmaps are decoded and
 * delivered at once; other types are handed to a GraphicLoadRunnable scheduled on the loader. The
 * paths handled here end with onLoadComplete, while the scheduled path leaves that call to the
 * runnable.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.TextureAtlas;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.Listener;

class GraphicLoadCallback implements Listener {

	final PlatformLibGDX loader;
	final AssetType type;
	final Callback callback;
	final ScaleMode options;
	final TextureAtlas filter;
	final boolean smooth;
	final Handle file;
	
	GraphicLoadCallback(PlatformLibGDX loader, AssetType type, Callback callback, ScaleMode options, TextureAtlas filter, boolean smooth, Handle file) {
		this.loader = loader;
		this.type = type;
		this.callback = callback;
		this.options = options;
		this.filter = filter;
		this.smooth = smooth;
		this.file = file;
	}

	/**
	 * Reads the whole stream into memory. Any throwable, including one from decoding, reaches the
	 * callback as an IoException naming the file.
	 */
	public void accept(FilteredReader in) {
		// read all
		try {
			// read file all
			byte[] imageData = in.readBytes(in.length());
			
			// bitmap? received complete image data
			if (this.type == AssetType.BITMAP) {
				// we can finish up right here... (no need for disk storing!)
				this.callback.update(1);
				this.callback.succeed(this.loader.decodeBitmap(imageData));
				// work complete
				this.loader.onLoadComplete();
			} else {
				// parse image data
				this.loader.schedule(new GraphicLoadRunnable(this, imageData));
			}
		} catch (Throwable e) {
			this.callback.fail(new IoException(e, "Error loading: " + this.file));
			// work complete
			this.loader.onLoadComplete();
		}
	}

	@Override
	public void accept(Object o) {
		// Casts the untyped argument and forwards it to the reader overload.
		this.accept((FilteredReader)o);
	}
	
}
