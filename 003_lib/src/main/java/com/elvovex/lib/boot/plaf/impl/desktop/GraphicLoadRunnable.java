/*
 * Scheduled work that turns image bytes, already read by its parent GraphicLoadCallback, into the
 * asset kind that parent asks for. It uses the loader's decode methods for textures, buffered
 * sources, markers and tiles. The parent supplies the type, options, filter, smoothing flag and
 * callback. onLoadComplete runs once after either success or failure.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class GraphicLoadRunnable extends ScheduledWork {

	final GraphicLoadCallback parent;
	final byte[] data;
	
	GraphicLoadRunnable(GraphicLoadCallback parent, byte[] imageData) {
		this.parent = parent;
		this.data = imageData;
	}
	
	@Override
	public void run() {
		try {
			// render to image/weave immediately if we have to have texture
			switch (this.parent.type) {
				case IMAGE:
					this.parent.callback.update(1);
					this.parent.callback.succeed(this.parent.loader.decodeTexture(this.data, this.parent.options, this.parent.filter, this.parent.smooth));
					break;

				case IMAGE_BUFFERED:
					this.parent.callback.update(1);
					this.parent.callback.succeed(this.parent.loader.decodeSource(this.data, this.parent.options, this.parent.smooth));
					break;

				case WEAVE:
					this.parent.callback.update(1);
					this.parent.callback.succeed(this.parent.loader.decodeMarker(this.data, this.parent.options, this.parent.smooth));
					break;

				case WEAVE_BUFFERED:
					this.parent.callback.update(1);
					this.parent.callback.succeed(this.parent.loader.decodeTile(this.data, this.parent.options, this.parent.smooth));
					break;

				default:
					// Bitmaps never reach this switch because GraphicLoadCallback finishes them
					// itself. Any type not listed lands here and is reported as a failure by the
					// catch below.
					throw new RuntimeBootException("Callback type not implemented: " + this.parent.callback);
			}
		} catch (Exception e) {
			this.parent.callback.fail(new IoException(e, "Error loading graphic: " + this.parent.file));
		}

		// work complete
		this.parent.loader.onLoadComplete();
	}
	
}
