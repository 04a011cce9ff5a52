/*
 * Holds one encoded image byte array and turns it into a drawable only while retained. The bytes
 * are recognised by prefix as the pict container, as a legacy PictImage format, or otherwise as a
 * platform-decoded image. Retain builds the matching delegate on the first reference, and release
 * drops it when the count returns to zero. Without a delegate, sizes read 0 and draw does nothing.
 * getBytes and loadInto hand out the array itself.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.ArraySource;
import com.elvovex.lib.codec.binary.DataReader2;
import com.elvovex.lib.base.pict.drawable.Drawable;
import com.elvovex.lib.base.pict.render.ErrorBitmap;
import com.elvovex.lib.render.decorator.ImageRegionDrawable;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.core.draw.Graphics;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.core.draw.png.PngSupport;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.system.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;

final class EncodedPict extends Pict {
		
	private byte[] data;
	private Drawable delegate;
	/**
	 * Retain calls minus release calls; a delegate exists only while this is above zero.
	 */
	private int refCount = 0;
	
	
	EncodedPict(byte[] value) {
		data = value;
		delegate = null;
	}
	
	
	//=============================================================================================
	// LOADING
	//=============================================================================================

	
	@Override
	public void loadInto(Callback callback) {
		// Delivers the stored bytes synchronously, without decoding them.
		callback.accept(data);
	}
	
	
	//=============================================================================================
	// DATA
	//=============================================================================================

	
	@Override
	public byte[] getBytes() {
		return data;
	}
	

	//=============================================================================================
	// BITMAPS
	//=============================================================================================

	
	@Override
	public Bitmap getBitmap() {
		// Decodes on every call and keeps nothing. Legacy keys are tested before the pict key
		// here, while retain tests the pict key first.
		if (isLegacyFormat()) {
			return (Bitmap) asImage().getImage().getContent();
		}
		if (hasPictHeader()) {
			Object[] values = decode();
			return (Bitmap) values[0];
		} else {
			return AppHost.images().decodeBitmap(data);			
		}
	}


	/**
	 * Skips the key, requires version byte 1, maps scaling byte 0 to SMOOTH and any other value to
	 * PIXELY, then reads a length and that many bytes for decompress. Returns the bitmap and scale
	 * mode as a two-element array.
	 */
	private Object[] decode() {
		try {
			DataReader2 input = new DataReader2(new ArraySource(data));
			
			// skip key
			input.skip(PICT_KEY.getBytes().length);
			
			// read format version
			byte version = input.readByte2();
			if (version != 1) {
				throw new RuntimeException(new LocalizedException("Unknown pict version: " + version));
			}
			
			// read scaling
			ScaleMode scaleMode = (input.readByte2() == 0 ? ScaleMode.SMOOTH : ScaleMode.PIXELY);

			// read & decompress bitmap data
			int count = input.readInt();
			Bitmap bitmap = decompress(input.readBytes(count));
			
			// done
			return new Object[] {bitmap, scaleMode};
		} catch (LocalizedException e) {
			// Reader failures are rethrown unchecked, so retain's catch turns them into the error
			// delegate.
			throw new RuntimeException(new LocalizedException("Error reading pict data.", e));
		}
	}


	/**
	 * Compares the leading bytes of data with the pict key, so data must be at least as long as
	 * the key.
	 */
	public boolean hasPictHeader() {
		for (int i = 0; i < PICT_KEY.getBytes().length; i++) {
			if (data[i] != PICT_KEY.getBytes()[i]) {
				return false;
			}
		}
		return true;		
	}
	

	public boolean isLegacyFormat() {
		// checks the data against the PictImage key prefix
		for (int i = 0; i < PictImage.IMAGE_KEYS.size(); i++) {
			boolean correct = true;
			for (int i2 = 0; i2 < PictImage.IMAGE_KEYS.get(i).getBytes().length; i2++) {
				// This compares against IMAGE_KEYS.get(i), so each iteration tests its own
				// prefix.
				if (data[i2] != PictImage.IMAGE_KEYS.get(i).getBytes()[i2]) {
					correct = false;
					break;
				}
			}
			if (correct) {
				return true;
			}
		}
		return false;
	}
	

	public PictImage asImage() {
		return PictImage.fromBytes(data);
	}
	

	//=============================================================================================
	// IMAGES
	//=============================================================================================

	
	@Override
	public int getWidth() {
		return (delegate != null ? delegate.getWidth() : 0);
	}


	@Override
	public int getWidthForHeight(int height) {
		return (delegate != null ? delegate.getWidthForHeight(height) : 0);
	}


	@Override
	public int getHeight() {
		return (delegate != null ? delegate.getHeight() : 0);
	}


	@Override
	public int getHeightForWidth(int width) {
		return (delegate != null ? delegate.getHeightForWidth(width) : 0);
	}


	@Override
	public void draw(Graphics g, int dx, int dy, int dw, int dh, double trans) {
		if (delegate != null) {
			delegate.draw(g, dx, dy, dw, dh, trans);
		}
	}


	@Override
	public void retain() {
		// create & retain bitmap
		if (refCount == 0) {
			try {
				// Pict container data keeps the scale mode stored in its header, while the
				// platform-decoded branch below always uses SMOOTH.
				if (hasPictHeader()) {
					Object[] values = decode();
					delegate = new BitmapPict(AppHost.images().createScalableImage((Bitmap) values[0], (ScaleMode) values[1]));
				} else if (isLegacyFormat()) {
					delegate = new DelegatingPict(asImage()); 
					// The PictImage is retained once here, and DelegatingPict.release hands the
					// matching release to it when the count returns to zero.
					delegate.retain();
				} else {
					// warn about PNG images that are not encoded with 8 bits per channel
					if (AppHost.environment().getPlatform().isFormatCheckEnabled() && data != null && PngSupport.isPng(data) && !PngSupport.hasEightBitChannels(data)) {
						Log.warn("PNG Format Error (not working on all platforms).",
								new LocalizedException("PNG Image is not encoded /w 8 bits per channel but: " + PngSupport.describeBitDepth(data) + "."));
					}
					delegate = new BitmapPict(AppHost.images().decodeScalableImage(data, ScaleMode.SMOOTH));
				}
			} catch (Exception e) {
				// A failed decode still installs a delegate, an error bitmap shown as an image
				// region, so drawing and size queries keep working and refCount is still
				// incremented below.
				Log.warn("Error retaining pict.", e);
				// set to fallback error pict
				delegate = new ImageRegionDrawable(AppHost.images().createImage(ErrorBitmap.create("ERR/Pict Retain", e)));
			}
		}
		refCount++;
	}

	
	@Override
	public void load(Completion callback) {
		// Loading is synchronous: each call adds a reference and reports completion at once, so it
		// needs a matching release.
		retain();
		callback.done();	
	}
	
	
	@Override
	public void release() {
		refCount--;
		if (refCount == 0) {
			delegate.release();  
			delegate = null;
		}
	}


	@Override
	public void recycle() {
		// Drops only the byte array; an existing delegate is left as it is.
		data = null;
	}
}
