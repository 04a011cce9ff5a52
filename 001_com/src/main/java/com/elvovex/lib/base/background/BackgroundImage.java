package com.elvovex.lib.base.background;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.tile.ScaleSettings;

/**
 * A large background picture that is held in memory only while it is shown: resume() loads the
 * picture from its file, pause() frees it again. Until the picture has loaded (or when there is
 * no file) the placeholder image stands in for it.
 */
public class BackgroundImage {

	private final Handle file;
	private final Surface placeholder;

	final Object lock = new Object();
	/** The loaded picture, or null. */
	ScaleSettings image;
	/** True between resume() and pause(). */
	boolean resumed;
	/** Counts the resume/pause cycles, so a load that ends after a pause is discarded. */
	int generation;

	public BackgroundImage(Surface placeholder) {
		this(null, placeholder);
	}

	public BackgroundImage(Handle file, Surface placeholder) {
		this.file = file;
		this.placeholder = placeholder;
	}

	/**
	 * The atlas the loaded picture is placed in; null gives the picture a texture of its own.
	 */
	protected Atlas getCallback() {
		return null;
	}

	/**
	 * Starts loading the picture (if there is a file and it is not loaded yet).
	 */
	public void resume() {
		int loadGeneration;
		synchronized (lock) {
			if (resumed) {
				return;
			}
			resumed = true;
			loadGeneration = ++generation;
		}
		if (file != null && image == null) {
			BootController.contentLoader.loadBitmap(new BackgroundImageCallback(this, loadGeneration), file);
		}
	}

	/**
	 * Frees the loaded picture; the placeholder is drawn until the next resume() has loaded it.
	 */
	public void pause() {
		ScaleSettings loaded;
		synchronized (lock) {
			resumed = false;
			generation++;
			loaded = image;
			image = null;
		}
		if (loaded != null) {
			loaded.release();
		}
	}

	public int getImageWidth() {
		ScaleSettings loaded = image;
		return (loaded != null) ? loaded.getWidth() : placeholder.getWidth();
	}

	public int getImageHeight() {
		ScaleSettings loaded = image;
		return (loaded != null) ? loaded.getHeight() : placeholder.getHeight();
	}

	/**
	 * Draws the source region (sx, sy, sw, sh) of the picture into (x, y, w, h); the placeholder
	 * is drawn over the whole target while the picture is not loaded.
	 */
	public void draw(Painter painter, int x, int y, int w, int h, int sx, int sy, int sw, int sh, long time) {
		ScaleSettings loaded = image;
		if (loaded != null) {
			painter.drawImageRegion(loaded, sx, sy, sw, sh, x, y, w, h);
		} else {
			placeholder.draw(painter, x, y, w, h, time);
		}
	}

	/**
	 * Frees the picture for good.
	 */
	public void dispose() {
		pause();
	}

}
