/*
 * Adds bitmap handling to the desktop platform. readImage decodes byte arrays through
 * BitmapImage.loadPixels, and newImage wraps either a Bitmap or raw bytes in a BitmapImage with
 * the given scaling. The asynchronous loaders reuse BatchLoader's byte loading. They hand it a
 * decoding callback, so the caller's callback receives a finished image instead of bytes, while
 * errors reach it unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.api.draw.Atlas;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.draw.Renderable;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.draw.Surface;
import com.elvovex.lib.boot.api.file.FileStorage;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.image.BitmapImage;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.LocalizedException;

public abstract class DesktopPlatformBase extends DeskPlatform {

	protected DesktopPlatformBase(DeskParams params, boolean test, boolean devel) {
		super(params, test, devel);
	}
	
	@Override
	protected final String getDriverName() {
		return null;
	}
	
	@Override
	protected final String getDisplayDetails() {
		return null;
	}
	
	@Override
	protected final String getImageAllocator() {
		return null;
	}
	
	@Override
	protected final Atlas createAtlas(String location, int width, int height, boolean mipmap, boolean transparent) {
		Log.warn("JavaGL/Atlas Error.", new RuntimeException("Missing implementation."));
		return null;
	}
	
	@Override
	protected final void releaseAtlas(Atlas atlas) {
		Log.warn("JavaGL/Atlas Error.", new RuntimeException("Missing implementation."));
	}

	@Override
	public final Bitmap readImage(byte[] data) {
		return BitmapImage.loadPixels(data);
	}

	/**
	 * DecodingCallback casts each loaded object to byte[], passes it through readImage and gives
	 * the Bitmap to callback. Progress reports from BatchLoader are not forwarded, so callback
	 * sees only the result or an error.
	 */
	@Override
	public final void loadBytes(Callback callback, FileStorage storage) {
		// reuse generic bytes-load with "on-the-fly" translation from bytes to bitmap.
		BatchLoader.loadBytes(new DecodingCallback(this, callback), storage);
	}

	@Override
	public final ScalableImage newImage(Bitmap bitmap, ScaleMode scaling) {
		return new BitmapImage(bitmap, scaling);
	}

	@Override
	public final ScalableImage newImage(byte[] data, ScaleMode scaling) {
		return new BitmapImage(data, scaling);
	}

	/**
	 * Same pattern as loadBytes; DecodingCallback2 is also given the scaling mode for the image it
	 * delivers.
	 */
	@Override
	public final void loadImage(Callback callback, FileStorage storage, ScaleMode scaling) {
		// reuse generic bytes-load with "on-the-fly" translation from bytes to image.
		BatchLoader.loadBytes(new DecodingCallback2(this, callback, scaling), storage);
	}

	@Override
	public final Surface createSurface(int width, int height, ScaleMode scaling) {
		Log.warn("PlatformDesktop Error.", new RuntimeException("Missing implementation."));
		return null;
	}

	@Override
	public final Renderable createRenderable(byte[] data, ScaleMode scaling) {
		Log.warn("PlatformDesktop Error.", new RuntimeException("Missing implementation."));
		return null;
	}

	@Override
	public final void loadSound(Callback callback, FileStorage storage, Handle handle) {
		callback.accept(new LocalizedException("Missing implementation."));
	}

	@Override
	public final void unloadSound(Callback callback, FileStorage storage, Handle handle) {
		callback.accept(new LocalizedException("Missing implementation."));
	}

}
