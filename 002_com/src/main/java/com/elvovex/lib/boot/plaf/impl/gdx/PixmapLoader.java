package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.boot.core.draw.gl.texture.TextureFactory;
import com.elvovex.lib.boot.core.system.schedule.Callback;

/**
 * Decodes an asset through a libGDX Pixmap and delivers the result to the callback according to
 * the asset type.
 */
class PixmapLoader implements Runnable {

	final com.elvovex.lib.boot.core.file.Asset resource;
	final AssetType type;
	final Callback callback;
	final com.elvovex.lib.boot.core.draw.ImageOptions options;
	final com.elvovex.lib.boot.core.draw.gl.texture.TextureFormat format;

	final PlatformLibGDX owner;

	PixmapLoader(PlatformLibGDX owner, com.elvovex.lib.boot.core.file.Asset resource, AssetType type, Callback callback, com.elvovex.lib.boot.core.draw.ImageOptions options, com.elvovex.lib.boot.core.draw.gl.texture.TextureFormat format) {
		this.owner = owner;
		this.resource = resource;
		this.type = type;
		this.callback = callback;
		this.options = options;
		this.format = format;
	}
	
	@Override
	public void run() {
		// load via channel
		Pixmap pixmap;
		try {
			pixmap = new Pixmap(((com.elvovex.lib.boot.plaf.impl.gdx2.GdxFile) resource).getHandle());
		} catch (RuntimeException e) {
			// still inform library background thread so loading does not stall
			owner.onLoadFinished();
			throw e;
		}
		
		// dispatch data to the callback
		switch (type) {
		case BITMAP:
			int width = pixmap.getWidth();
			int height = pixmap.getHeight();
			com.elvovex.lib.boot.draw.Bitmap bitmap = com.elvovex.lib.boot.draw.Bitmap.create(width, height);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Pixmap pixels are converted to ARGB one at a time.
					bitmap.setArgb(x, y, com.elvovex.lib.boot.core.draw.color.Colors.toArgb(pixmap.getPixel(x, y)));
				}
			}
			// dispatch (with new single resource finished / 1.0 progress update event on the end of each pattern...
			callback.accept(1.0f);
			callback.accept(bitmap);
			break;
		case IMAGE:
			com.elvovex.lib.boot.core.draw.gl.texture.Image image = TextureFactory.createImage(pixmap.getWidth(), pixmap.getHeight(), pixmap, options, format);
			// dispatch (with new single resource finished / 1.0 progress update event on the end of each pattern...
			callback.accept(1.0f);
			callback.accept(image);
			break;
		case IMAGE_BUFFERED:
			com.elvovex.lib.boot.core.draw.gl.texture.BufferedImage simage = TextureFactory.createBufferedImage(pixmap.getWidth(), pixmap.getHeight(), pixmap, options);
			// dispatch (with new single resource finished / 1.0 progress update event on the end of each pattern...
			callback.accept(1.0f);
			callback.accept(simage);
			break;
		case PATTERN:
			com.elvovex.lib.boot.core.draw.gl.texture.Pattern pattern = TextureFactory.createPattern(pixmap.getWidth(), pixmap.getHeight(), pixmap, options);
			// dispatch (with new single resource finished / 1.0 progress update event on the end of each pattern...
			callback.accept(1.0f);
			callback.accept(pattern);
			break;
		case PATTERN_BUFFERED:
			com.elvovex.lib.boot.core.draw.gl.texture.BufferedPattern spattern = TextureFactory.createBufferedPattern(pixmap.getWidth(), pixmap.getHeight(), pixmap, options);
			// dispatch (with new single resource finished / 1.0 progress update event on the end of each pattern...
			callback.accept(1.0f);
			callback.accept(spattern);
			break;
		default:
			// An unknown type throws here, before the pixmap is disposed and before onLoadFinished
			// is called.
			throw new RuntimeException("Callback type not implemented: " + callback);
		}

		// release pixmap
		pixmap.dispose();

		// inform library background thread...
		owner.onLoadFinished();
	}
	
}
