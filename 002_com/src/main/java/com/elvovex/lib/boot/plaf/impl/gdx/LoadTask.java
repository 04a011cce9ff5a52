/*
 * Decodes bytes that ByteLoadCallback has fully read, running later on the owner's schedule, and
 * passes the result to the callback based on the asset type. Each successful case sends a 1.0
 * progress value before the decoded object, while a thrown Exception sends a LocalizedException
 * instead. onLoadFinished runs once at the end either way.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

class LoadTask extends com.elvovex.lib.boot.render.task.ScheduledWork {

	final ByteLoadCallback loader;
	final byte[] data;

	LoadTask(ByteLoadCallback loader, byte[] data) {
		super();
		this.loader = loader;
		this.data = data;
	}
	
	@Override
	public void run() {
		// real processing
		try {
			// dispatch data to the callback
			switch (loader.type) {
			case BITMAP:
				loader.callback.accept(1.0f);
				loader.callback.accept(loader.owner.readImage(data));
				break;
			case IMAGE:
				loader.callback.accept(1.0f);
				loader.callback.accept(loader.owner.decodeImage(data, loader.options, loader.format));
				break;
			case IMAGE_BUFFERED:
				loader.callback.accept(1.0f);
				loader.callback.accept(loader.owner.decodeSpriteSheet(data, loader.options));
				break;
			case PATTERN:
				loader.callback.accept(1.0f);
				loader.callback.accept(loader.owner.createBorderFromBytes(data, loader.options));
				break;
			case PATTERN_BUFFERED:
				loader.callback.accept(1.0f);
				loader.callback.accept(loader.owner.decodeModel(data, loader.options));
				break;
			default:
				// An unhandled type is caught below, so the callback receives it wrapped as a
				// loading error.
				throw new RuntimeException("Callback type not implemented: " + loader.callback);
			}
		}
		catch (Exception x) {
			// catch exceptions... (conditions: no more data | ...)
			loader.callback.accept(new com.elvovex.lib.codec.LocalizedException("Error loading graphic: " + loader.resource, x));
		}

		// inform library background thread...
		loader.owner.onLoadFinished();
	}
	
}
