package com.elvovex.lib.pict;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.ToonLoadListener;
import com.elvovex.lib.film.CroppedPict;
import com.elvovex.lib.codec.AsciiKey;
import com.elvovex.lib.codec.FailureSet;
import com.elvovex.lib.codec.Key;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.codec.binary.QueuedByteInput;
import com.elvovex.lib.base.pict.drawable.BaseDrawable;
import com.elvovex.lib.base.pict.render.ErrorBitmap;
import com.elvovex.lib.base.util.compress.Compressor;
import com.elvovex.lib.base.util.compress.Decompressor;
import com.elvovex.lib.boot.core.asset.Asset;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.core.draw.png.PngSupport;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Pict represents a media pict object that may be drawn to a canvas. There are a
 * number of implementations for different types of media pict objects.
 * 
 */
public abstract class Pict extends BaseDrawable {

	public static final AsciiKey PICT_KEY = Key.ascii("pict");

	/**
	 * The set of keys covering PNG, the pict header and the PictImage image keys.
	 */
	public static final FailureSet ALL_KEYS = Key.combine(new Key[] {
			PngSupport.PNG_KEY,
			PICT_KEY,
			PictImage.IMAGE_KEYS});

	public static final PictFormat DEFAULT_FORMAT = PictFormat.PNG;

	/**
	 * Built once when the class loads, by encoding a single-pixel bitmap in the default PNG
	 * format.
	 */
	public static final Pict BLANK = Pict.fromBitmap(Bitmap.SINGLE_PIXEL);

	public static final AbstractSerializer CODEC = new PictCodec();

	/**
	 * Reads the whole asset, then hands an EncodedPict, or null for an empty asset, to the
	 * callback.
	 */
	public static void loadAsync(Callback callback, Asset asset) {
		FilteredReader.wrap(QueuedByteInput.create(asset.openInput()))
			.process(new ToonLoadListener(callback, asset));
	}


	Pict() {}


	//=============================================================================================
	// FACTORY METHODS FOR CREATING PICTS FROM BYTES/BITMAPS/IMAGES
	//=============================================================================================

	public static Pict fromBytes(byte[] value) {
		if (value == null) {
			return null;
		} else {
			return new EncodedPict(value);
		}
	}

  
	public static Pict fromBitmap(Bitmap value) {
		return fromBitmapFormat(value, DEFAULT_FORMAT);
	}


	public static Pict fromBitmapFormat(Bitmap value, PictFormat format) {
		if (value == null) {
			return null;
		} else {
			return new EncodedPict(
					CroppedPict.encode(value, format));
		}
	}


	public static Pict fromImage(PictImage value) {
		if (value == null) {
			return null;
		} else {
			return new EncodedPict(value.getBytes());
		}
	}


	//=============================================================================================
	// DECOMPRESSION/COMPRESSION
	//=============================================================================================

	/**
	 * Decompresses a compressed bitmap as described below.
	 */
	static Bitmap decompress(byte[] data) {
		// Any failure, including truncated data, yields an error bitmap instead of an exception.
		// Callers therefore always get a Bitmap.
		try {
			// decompress data
			byte[] packed = Decompressor.decompress(data);

			// read type flag
			byte type = packed[0];

			// read width and height from packed bitmap data
			int width = ((packed[1] & 0xff) << 24)
					| ((packed[2] & 0xff) << 16)
					| ((packed[3] & 0xff) << 8)
					| ((packed[4] & 0xff));
			// Big-endian, matching compress(). For example, bytes 00 00 01 00 give 256.
			int height = ((packed[5] & 0xff) << 24)
					| ((packed[6] & 0xff) << 16)
					| ((packed[7] & 0xff) << 8)
					| ((packed[8] & 0xff));

			// verify dimensions against the available channel data
			int channels;
			switch (type) {
			case 0:
				channels = 3;
				break;
			case 1:
				channels = 4;
				break;
			case 2:
				channels = 1;
				break;
			case 3:
				channels = 2;
				break;
			default:
				throw new LocalizedException("Unknown type: " + type);
			}
			// The check uses long so width*height*channels cannot overflow. For example, 100x50
			// RGBA needs 9+20000 bytes, and anything shorter is rejected before allocation.
			if (width < 0 || height < 0
					|| 9L + (long) width * (long) height * channels > packed.length) {
				throw new LocalizedException("Invalid bitmap size: " + width + "x" + height);
			}

			// create bitmap
			Bitmap bmp = Bitmap.create(width, height);

			// read bitmap data
			int pos = 9;
			// Channel order must mirror compress(): RGB, ARGB, G or AG per pixel, in row-major
			// order.
			switch (type) {
			case 0:
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						bmp.setAlpha(x, y, (byte) 255);
						bmp.setRed(x, y, packed[pos++]);
						bmp.setGreen(x, y, packed[pos++]);
						bmp.setBlue(x, y, packed[pos++]);
					}
				}
				break;
			case 1:
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						bmp.setAlpha(x, y, packed[pos++]);
						bmp.setRed(x, y, packed[pos++]);
						bmp.setGreen(x, y, packed[pos++]);
						bmp.setBlue(x, y, packed[pos++]);
					}
				}
				break;
			case 2:
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						bmp.setAlpha(x, y, (byte) 255);
						byte channel = packed[pos++];
						bmp.setRed(x, y, channel);
						bmp.setGreen(x, y, channel);
						bmp.setBlue(x, y, channel);
					}
				}
				break;
			case 3:
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						bmp.setAlpha(x, y, packed[pos++]);
						byte channel = packed[pos++];
						bmp.setRed(x, y, channel);
						bmp.setGreen(x, y, channel);
						bmp.setBlue(x, y, channel);
					}
				}
				break;
			default:
				throw new LocalizedException("Unknown type: " + type);
			}

			// done
			return bmp;

		} catch (Exception e) {
			Log.warn("Error decompressing bitmap.", e);
			return ErrorBitmap.create("ERR/Bitmap Decompress", e);
		}
	}

	/**
	 * Compresses bitmap to a RGB / Transparency (A) / Grayscale (G) representation.
	 * 
	 * The packing works as follows:
	 *   * Red Green Blue means the bitmap has its own channels for each color.
	 *   * Transparency means the bitmap has a channel for transparency.
	 *   * Grayscale means the bitmap is just gray and no RGB are actually stored.
	 * 
	 *        byte 1: 
	 *               A G  Type
	 *               0 0  RGB
	 *               1 0  RGBA
	 *               0 1  G
	 *               1 1  GA
	 *        byte 2-5:
	 *               Width of bitmap in pixels  
	 *        byte 6-9:
	 *               Height of bitmap in pixels  
	 *        byte 10-... bytes:
	 *                The channel values per pixel, in RGB..., ARGB..., G... or AG... order.
	 * 
	 * The packed data is then compressed.
	 */
	static byte[] compress(Bitmap bitmap) throws IoException {
		// determine type: A (1), G (2)
		byte type = (byte) ((bitmap.hasTransparency() ? 1 : 0) | (bitmap.isGrayscale() ? 2 : 0));

		// retrieve width and height
		int width = bitmap.getWidth();
		// width*height*channels below is computed in int, so very large bitmaps would overflow the
		// buffer size.
		int height = bitmap.getHeight();

		// handle packed bitmap by type
		byte[] packed;
		int pos = 9;
		// Type bit 1 marks alpha and bit 2 marks gray. For example, a gray bitmap with
		// transparency gives type 3, which is 2 bytes per pixel.
		switch (type) {
		case 0: // no A/G; so just RGB
			packed = new byte[9 + width*height*3];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					packed[pos++] = bitmap.getRed(x, y);
					packed[pos++] = bitmap.getGreen(x, y);
					packed[pos++] = bitmap.getBlue(x, y);
				}
			}
			break;
		case 1: // just A but no G, so RGBA
			packed = new byte[9 + width*height*4];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					packed[pos++] = bitmap.getAlpha(x, y);
					packed[pos++] = bitmap.getRed(x, y);
					packed[pos++] = bitmap.getGreen(x, y);
					packed[pos++] = bitmap.getBlue(x, y);
				}
			}
			break;
		case 2: // G but no A, so G
			packed = new byte[9 + width*height*1];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// For gray bitmaps only red is stored. Decompression copies it back into R, G
					// and B.
					packed[pos++] = bitmap.getRed(x, y); // R, G, B represents grayscale 
				}
			}
			break;
		case 3: // A and G, so AG
			packed = new byte[9 + width*height*2];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					packed[pos++] = bitmap.getAlpha(x, y);
					packed[pos++] = bitmap.getRed(x, y); // R represents grayscale 
				}
			}
			break;
		default: // should never get here
			throw new IoException("Unknown type: " + type);
		}

		// write type flag
		packed[0] = type;

		// write width and height into packed bitmap data
		packed[1] = (byte) ((width >>> 24) & 0xFF);
		packed[2] = (byte) ((width >>> 16) & 0xFF);
		packed[3] = (byte) ((width >>> 8) & 0xFF);
		packed[4] = (byte) ((width >>> 0) & 0xFF);
		packed[5] = (byte) ((height >>> 24) & 0xFF);
		packed[6] = (byte) ((height >>> 16) & 0xFF);
		packed[7] = (byte) ((height >>> 8) & 0xFF);
		packed[8] = (byte) ((height >>> 0) & 0xFF);

		// compress
		return Compressor.compress(packed);
	}

	//=============================================================================================
	// LOADING
	//=============================================================================================

	public abstract void loadInto(Callback callback);

	
	//=============================================================================================
	// DATA
	//=============================================================================================

	public abstract byte[] getBytes();
	public abstract Bitmap getBitmap();

	
	//=============================================================================================
	// IMAGES
	//=============================================================================================

	public abstract void load(VoidCallback callback);

	public abstract void recycle();
	
}
