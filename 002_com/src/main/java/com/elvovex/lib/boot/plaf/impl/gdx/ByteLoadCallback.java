package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.core.system.schedule.Callback;

/**
 * Receives the raw bytes of an asset and queues their decoding as a LoadTask.
 */
class ByteLoadCallback implements com.elvovex.lib.base.codec.binary.Callback {

	final AssetType type;
	final Callback callback;
	final com.elvovex.lib.boot.core.draw.ImageOptions options;
	final com.elvovex.lib.boot.core.draw.gl.texture.TextureFormat format;
	final com.elvovex.lib.boot.core.file.Asset resource;

	final PlatformLibGDX owner;
	
	ByteLoadCallback(PlatformLibGDX owner, AssetType type, Callback callback, com.elvovex.lib.boot.core.draw.ImageOptions options, com.elvovex.lib.boot.core.draw.gl.texture.TextureFormat format, com.elvovex.lib.boot.core.file.Asset resource) {
		this.owner = owner;
		this.type = type;
		this.callback = callback;
		this.options = options;
		this.format = format;
		this.resource = resource;
	}

	public void load(com.elvovex.lib.codec.binary.CompleteReader reader) {
		// create new chunk as part of our update queue
		try {
			// load all bytes up to exceptions (only return on completion)
			byte[] data = reader.readBytes(reader.available());
			// process data in processing queue
			owner.schedule(new LoadTask(this, data));
		}
		catch (Throwable x) {
			// catch exceptions... (conditions: no more data | ...)
			callback.accept(new com.elvovex.lib.codec.LocalizedException("Error loading: " + resource, x));
			
			// inform library background thread...
			owner.onLoadFinished();
		}
	}
	
	@Override
	public void accept(Object data) {
		// The data must be a CompleteReader, or this cast throws.
		load((com.elvovex.lib.codec.binary.CompleteReader) data);
	}
	
}
