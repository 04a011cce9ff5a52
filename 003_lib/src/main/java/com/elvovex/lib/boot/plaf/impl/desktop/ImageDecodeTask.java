/*
 * Decodes an image file through a libGDX Pixmap and copies it pixel by pixel into a Bitmap. The
 * loader's create methods then turn that bitmap into the requested asset kind, which goes to the
 * callback. Unlike GraphicLoadCallback, it reads from the file handle itself, so the handle must
 * be a GdxFile. Whether the load succeeds or fails, it ends with onLoadComplete so the loader
 * learns this load has finished.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.TextureAtlas;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.color.ColorBuffers;

class ImageDecodeTask implements Runnable {

	final PlatformLibGDX loader;
	final Handle file;
	final AssetType type;
	final Callback callback;
	final ScaleMode settings;
	final TextureAtlas filter;
	final boolean smooth;
	
	ImageDecodeTask(PlatformLibGDX loader, Handle file, AssetType type, Callback callback, ScaleMode settings, TextureAtlas filter, boolean smooth) {
		this.loader = loader;
		this.file = file;
		this.type = type;
		this.callback = callback;
		this.settings = settings;
		this.filter = filter;
		this.smooth = smooth;
	}
	
	@Override
	public void run() {
		try {
			// Any other handle type makes this cast throw ClassCastException, which the catch
			// reports as a load failure.
			Pixmap pixmap = new Pixmap(((GdxFile)this.file).getHandle());

			// convert to bitmap
			int width = pixmap.getWidth();
			int height = pixmap.getHeight();
			Bitmap bitmap = Bitmap.blank(width, height);

			for (int y=0; y < height; y++) {
				for (int x=0; x < width; x++) {
					// getPixel returns the colour in RGBA8888 order, while setArgb takes ARGB, so
					// each value is reordered between the two.
					bitmap.setArgb(x, y, ColorBuffers.rotateRight8(pixmap.getPixel(x, y)));
				}
			}

			// Unlike GraphicLoadRunnable, BITMAP is handled here by delivering the converted
			// bitmap itself.
			switch (this.type) {
				case BITMAP:
					this.callback.update(1);
					this.callback.succeed(bitmap);
					break;

				case IMAGE:
					this.callback.update(1);
					this.callback.succeed(this.loader.createTexture(bitmap, this.settings, this.filter, this.smooth));
					break;

				case IMAGE_BUFFERED:
					this.callback.update(1);
					this.callback.succeed(this.loader.createSource(bitmap, this.settings, this.smooth));
					break;

				case WEAVE:
					this.callback.update(1);
					this.callback.succeed(this.loader.createMarker(bitmap, this.settings, this.smooth));
					break;

				case WEAVE_BUFFERED:
					this.callback.update(1);
					this.callback.succeed(this.loader.createTile(bitmap, this.settings, this.smooth));
					break;

				default:
					// An unhandled type throws here and is reported as a failure; the pixmap is not
					// disposed on this path.
					throw new RuntimeBootException("Callback type not implemented: " + this.callback);
			}

			// free pixmap
			pixmap.dispose();
		} catch (Exception e) {
			this.callback.fail(new IoException(e, "Error loading graphic: " + this.file));
		}

		// another pending activity completed
		this.loader.onLoadComplete();
	}
	
}
