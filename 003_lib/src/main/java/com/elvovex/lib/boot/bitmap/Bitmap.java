package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.color.BlendMode;
import com.elvovex.lib.color.Rgba;
import com.elvovex.lib.colorthief.PixelImage;
import com.elvovex.lib.common.graphics.image.ChannelMask;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.common.loader.util.DistinctCounter;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * This class implements a raster pixel-data (color/alpha) bitmap image. You can perform
 * basic graphics function on this object like put/get pixel, draw line etc. To convert
 * a surface object to a Bitmap object you can use <code>fromSource(...)</code>
 * to create a new Bitmap object with the result of the surface object.
 * 
 * <p>The bitmap width and height cannot be changed once the object is created.
 * 
 */
public abstract class Bitmap implements PixelImage, Dimensioned {

	
	/// constants ///
	
	public static final AbstractSerializer ENCODER = new BitmapCodec();
	
	public static final Bitmap EMPTY = blank(0, 0);


	/// constructor ///
	
	Bitmap() {
	}


	/// conversion ///

	public static byte[] encode(final Bitmap src) throws IoException, GeneralException {
		return encode(src, (PixelFormat) null);
	}

	public static byte[] encode(final Bitmap src, PixelFormat encoding) throws IoException, GeneralException {
		// Without an explicit encoding, one is detected from the pixel content. An explicit one
		// must fit the bitmap, or encoding fails.
		if (encoding == null) {
			encoding = src.chooseEncoding();
		} else if (!encoding.fits(src)) {
			throw new GeneralException("Encoding " + encoding + " not possible with the selected bitmap.");
		}

		// encode the image
		return ByteBitmap.encode(src, encoding);
	}

	public static Bitmap decode(final byte[] data) {
		return ByteBitmap.decode(data);
	}

	public static Bitmap blank(int width, int height) {
		// Each pixel takes 4 bytes. A 0x0 size gives an empty array, which is how EMPTY is built.
		return wrap(width, height, new byte[4 * width * height]);
	}

	public static Bitmap blank(int width, int height, int color) {
		Bitmap result = Bitmap.wrap(width, height, new byte[4 * width * height]);
		result.fill(color) ;
		return result;
	}

	/**
	 * Create a bitmap backed by the provided byte array containing ARGB information for
	 * each pixel (32 bit). The byte array needs to have 4 bytes for each pixels (we assume
	 * premultiplied alpha).
	 */
	public static Bitmap wrap(int width, int height, byte[] data) {
		return new ByteBitmap(width, height, data);
	}

	/**
	 * Create a bitmap from a copy of the provided byte array, starting at the given offset,
	 * containing ARGB information for each pixel (32 bit). The byte array needs to have 4 bytes
	 * for each pixels (we assume premultiplied alpha).
	 */
	public static Bitmap offset(int width, int height, byte[] data, int offset) {
		byte[] subData = new byte[4 * width * height];
		// Only width*height*4 bytes from the offset are copied. System.arraycopy throws when the
		// source array is too short.
		System.arraycopy(data, offset, subData, 0, subData.length);
		return new ByteBitmap(width, height, subData);
	}

	public static Bitmap read(byte[] bytes) throws IoException {
		return readAny(bytes, true);
	}
	
	public static Bitmap readAny(byte[] bytes, boolean tryAll) throws IoException {
		// allow various different formats
		if (Work.workType.matchesBytes(bytes)) {
			Work draw = (Work) Work.serializer.deserialize(bytes);
			return draw.getFirstFrame();
		} else if (Toon.toonType.matchesBytes(bytes)) {
			Toon toon = Toon.fromBytes(bytes);
			return toon.g().getPict().getFilm().getFrame(0);
		} else if (Clip.TAG.matchesBytes(bytes)) {
			Clip toon = Clip.fromBytes(bytes);
			return toon.getPict().getFilm().getFrame(0);
		} else if (Film.HEADER.matchesBytes(bytes)) {
			Film film = Film.fromBytes(bytes);
			return film.getFilmData().getFrame(0);
		} else if (Picture2.contentType.matchesBytes(bytes)) {
			Picture2 picture = Picture2.fromBytes(bytes);
			return picture.getColor();
		} else if (tryAll) {
			// do a guess what is passed in to us
			return BootController.contentLoader.decode(bytes);
		} else {
			return null;
		}
	}
	
	public static Bitmap fromSource(Surface source) {
		return fromSourceTime(source, 0);
	}

	/**
	 * Create a bitmap with the source drawn as a bitmap at the given time.
	 */
	public static Bitmap fromSourceTime(Surface source, long duration) {
		// A null source gives null, while a source with no area gives a new 0x0 bitmap rather than
		// null.
		if (source == null) {
			return null;
		} else if (source.getWidth() <= 0 || source.getHeight() <= 0) {
			return blank(0, 0);

		} else if (source instanceof Bitmap) {
			// use clone if possible
			return ((Bitmap) source).cloneBitmap();
		} else {
			ScalableTileSource output = BootController.contentLoader.createSource(source.getWidth(), source.getHeight());
			// The result is taken from the tile source before it is released.
			source.draw(output, duration);
			Bitmap result = output.getSource();
			output.release();
			return result;
		}
	}
	

	public static ResultHolder render(final Callback callback, Handle in) {
		// create our load task
		ResultHolder result = new ResultHolder();
		
		// load the bytes
		Loader.loadBytes(new BitmapLoadCallback(result, callback), in);
		
		// return the loading object
		return result;
	}


	/// basics ///
	
	@Override
	public byte[] getBytes() {
		try {
			// Serialization writes only to memory, so an IoException is rethrown unchecked.
			return ENCODER.serialize(this);
		} catch (IoException e) {
			// shouldnt occur (all in memory)
			throw new RuntimeBootException(e, "Unexpected error converting bitmap to byte[].");
		}
	}
	
	@Override
	public Bitmap getRaster() {
		return this;
	}


	/// work ///
	
	@Override
	public void setRaster(Bitmap overlay) {
		paste(overlay);
	}

	@Override
	public void copyRaster(Bitmap target, Bitmap solidOverlay) {
		target.composite(solidOverlay);
	}
	
	/**
	 * Get the bitmap's bytes (rgba) under the hood. Do not modify! This could be used for
	 * faster processing but as it's not copied, it's dangerous to modify it. Therefore
	 * we strictly don't allow, only if you know about this, make a copy of it. Better: if
	 * you need to modify then you can use the standard get/set methods anyhow and often
	 * this data is only used to write so its fast.
	 */
	public abstract byte[] rawData();

	/**
	 * Get the bitmap's bytes (rgb) under the hood. Do not modify! This could be used for
	 * faster processing but as it's not copied, it's dangerous to modify it. Therefore
	 * we strictly don't allow, only if you know about this, make a copy of it. Better: if
	 * you need to modify then you can use the standard get/set methods anyhow and often
	 * this data is only used to write and its fast.
	 */
	public abstract byte[] rawAltData();

	public abstract Bitmap cloneBitmap();
	
	
	/// bitmap specific operations ///

	public Bitmap copy() {
		// The raw data is passed to wrap, so what the new bitmap shares depends on what rawData
		// returns.
		return wrap(getWidth(), getHeight(), rawData());
	}
	
	public final boolean isBlack() {
		return isSolid(0x00000000);
	}
	
	public final boolean isUniform() {
		// A bitmap with no pixels counts as uniform, because there is no (0,0) pixel to compare
		// against.
		if (getWidth() == 0 || getHeight() == 0) {
			return true;
		} else {
			return isSolid(getArgb(0, 0));
		}
	}
	
	public final boolean isSolid(int color) {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (getArgb(x, y) != color) {
					return false;
				}
			}
		}
		return true;
	}
	
	public final boolean isStriped(boolean vertical) {
		final int width = getWidth();
		final int height = getHeight();
		if (vertical) {
			for (int x = 1; x < width; x++) {
				for (int y = 0; y < height; y++) {
					if (getArgb(x, y) != getArgb(x - 1, y)) {
						return false;
					}
				}
			}
			return true;
		} else {
			for (int y = 1; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (getArgb(x, y) != getArgb(x, y - 1)) {
						return false;
					}
				}
			}
			return true;
		}
	}
	
	public final boolean hasVisibleAlpha() {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// getAlpha returns a signed byte, so it is compared with (byte) 0xFF, which is -1,
				// and not with 255.
				if (getAlpha(x, y) != (byte) 0xFF) {
					return true;
				}
			}
		}
		return false;
	}
	
	public final boolean fitsBits(int bits) {
		if (bits == 0) {
			return !hasVisibleAlpha();
		} else if (bits == 8) {
			return true;
		}
		
		int bitMask = ChannelMask.toMask(bits);
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int masked = getAlpha(x, y) & bitMask;
				// Within the masked bits, alpha must be either all clear or all set. Any partial
				// value means the alpha cannot be stored with that many bits.
				if (masked != 0 && masked != bitMask) {
					return false;
				}
			}
		}
		return true;
	}
	
	public final boolean hasColor() {
		final int width = getWidth();
		final int height = getHeight();
		
		// true as soon as a pixel is not a shade of gray
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				byte red = getRed(x, y);
				byte green = getGreen(x, y);
				byte blue = getBlue(x, y);
				// A pixel is gray only when red, green and blue are all equal.
				if (red != green || red != blue) {
					return true;
				}
			}
		}
		return false;
	}
	
	public final boolean usesOnlyChannels(int a, int b, int c) {
		a = ChannelMask.toMask(a);
		b = ChannelMask.toMask(b);
		c = ChannelMask.toMask(c);
		
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int check = getRed(x, y) & a;
				if (check != 0 && check != a) {
					return false;
				}
				check = getGreen(x, y) & b;
				if (check != 0 && check != b) {
					return false;
				}
				check = getBlue(x, y) & c;
				if (check != 0 && check != c) {
					return false;
				}
			}
		}
		return true;
	}	
	
	public final int countDistinct(int limit, boolean withAlpha) {
		DistinctCounter counter = new DistinctCounter(limit);
		
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (withAlpha) {
					// with alpha support
					counter.add(getArgb(x, y));
				} else {
					// without alpha support
					counter.add(getRgb(x, y));
				}
			}
			// The limit is checked only after each row, so the counter may pass the limit within a
			// row before -1 is returned.
			if (counter.count > limit) {
				// stop now, too many colors!
				return -1;
			}
		}
		
		// we are good...
		return counter.count;
	}
	
	public final PixelFormat chooseEncoding() {
		return PixelFormat.detect(this);
	}
	
	
	/// sub bitmap support ///
	
	public final Bitmap crop(int x, int y, int w, int h) {
		Bitmap result = blank(w, h);
		for (int dy = 0; dy < h; dy++) {
			for (int dx = 0; dx < w; dx++) {
				result.setArgb(dx, dy, getArgb(x + dx, y + dy));
			}
		}
		return result;
	}
	
	public final SubBitmap subView(int x, int y, int w, int h) {
		if (x < 0) { 
			Log.warn("Bitmap " + this.getWidth() + "x" + this.getHeight() + ": x is out ouf bounds with x=" + x + " (we adjust).");
			x = 0;
		}
		if (y < 0) { 
			Log.warn("Bitmap " + this.getWidth() + "x" + this.getHeight() + ": y is out ouf bounds with y=" + y + " (we adjust).");
			y = 0;
		}
		// x and y are clamped first, so the corrected width and height are measured from the
		// adjusted origin.
		if (x + w > this.getWidth()) { 
			Log.warn("Bitmap " + this.getWidth() + "x" + this.getHeight() + ": x+w is out ouf bounds with x+w=" + (x + w) + " (we adjust).");
			w = this.getWidth() - x;
		}
		if (y + h > this.getHeight()) { 
			Log.warn("Bitmap " + this.getWidth() + "x" + this.getHeight() + ": y+h is out ouf bounds with y+w=" + (y + h) + " (we adjust).");
			h = this.getHeight() - y;
		}
		
		return new SubBitmap(this, x, y, w, h);
	}
	
	public final SubBitmap trimmedView() {
		final int leftOffset = firstNonZeroColumn();
		
		// firstNonZeroColumn returns the width when no pixel has non-zero alpha, and a fully
		// transparent bitmap then yields null rather than an empty view.
		if (leftOffset == getWidth()) {
			// all of the bitmap is empty
			return null;
			
		} else {
			// determine the offsets
			int rightOffset = lastNonZeroColumn();
			int topOffset = firstNonZeroRow();
			int bottomOffset = lastNonZeroRow();
			
			// return the sub view
			return subView(leftOffset, topOffset, getWidth() - leftOffset - rightOffset, getHeight() - topOffset - bottomOffset);
		}
	}
	

	/// painting operations ///

	public final Bitmap withBorder() {
		Bitmap result = blank(getWidth() + 2, getHeight() + 2);
		result.pasteAt(this, 1, 1);
		
		final int width = result.getWidth();
		final int height = result.getHeight();
		
		// top+bottom
		for (int x = 0; x < width; x++) {
			// Clamping maps border coordinates onto the nearest inner pixel, so the corners take
			// the inner corner colours. A 1x1 bitmap becomes 3x3 with all nine pixels equal.
			result.setArgb(x, 0, result.getArgb(MathUtil.clamp(x, 1, width - 2), 1));
			result.setArgb(x, height - 1, result.getArgb(MathUtil.clamp(x, 1, width - 2), height - 2));
		}

		// left+right (excludes corners)
		for (int y = 1; y < height - 1; y++) {
			result.setArgb(0, y, result.getArgb(1, MathUtil.clamp(y, 1, height - 2)));
			result.setArgb(width - 1, y, result.getArgb(width - 2, MathUtil.clamp(y, 1, height - 2)));
		}
		
		return result;
	}
	
	public final void stretchAlpha() {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// intensify alpha value
				setAlpha(x, y, (byte) MathUtil.clamp((getAlpha(x, y) & 0xFF) * 255, 0x0, 255));
			}
		}		
	}
	
	public final void clearFaint() {
		clearFaintIf(false);
	}
	
	public final void clearFaintIf(boolean threatBinary) {
		// Binary mode also removes near-invisible pixels with alpha up to 4. Otherwise only alpha
		// 0 is cleared.
		int alpha = threatBinary ? 0x04 : 0x00;

		clearAlphaAtMost(alpha);
	}
	
	public final void clearAlphaAtMost(int alpha) {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// The data is premultiplied, so a pixel that is invisible is cleared to all zero
				// rather than only its alpha.
				if ((getAlpha(x, y) & 0xFF) <= alpha) {
					// clear premultiplied alpha
					setArgb(x, y, 0x00000000);
				}
			}
		}		
	}

	public final void invert() {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// premultiplied: each channel is inverted within the range 0..alpha
				int a = getAlpha(x, y) & 0xFF;
				setRed(x, y, (byte) (a - (getRed(x, y) & 0xFF)));
				setGreen(x, y, (byte) (a - (getGreen(x, y) & 0xFF)));
				setBlue(x, y, (byte) (a - (getBlue(x, y) & 0xFF)));
			}
		}
	}
	
	public final void brighten(float factor) {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// process
				int rgba = getArgb(x, y);
				setArgb(x, y, ArgbColors.adjustContrast(rgba, factor));
			}
		}
	}
	
	/**
	 * Scales the color channels of every pixel by the fraction (ArgbColors.scaleAll: alpha kept,
	 * channels clamped at 255).
	 */
	public final void scale(float fraction) {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				setArgb(x, y, ArgbColors.scaleAll(getArgb(x, y), fraction));
			}
		}
	}
	
	public final void quantize(int quantlevels) {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// process
				int rgba = getArgb(x, y);
				
				// reduce information
				rgba = ArgbColors.scaleByArgb(rgba, quantlevels);
				
				// write back
				setArgb(x, y, rgba);
			}
		}
	}
	
	public final void adjustLevels(float alpha, float red, float green, float blue) {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// process
				int argbColor = getArgb(x, y);
				
				// adjust color levels
				argbColor = ArgbColors.scaleChannels(argbColor, alpha, red, green, blue);
				
				// write back
				setArgb(x, y, argbColor);
			}
		}
	}
	
	public final void adjustLevels(Rgba color) {
		adjustLevels(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
	}
	
	public final void toGrayscale() {
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// process
				setArgb(x, y, ArgbColors.toGrayscale(getArgb(x, y)));
			}
		}
	}

	public void composite(Bitmap overlay) {
		compositeAt(overlay, 0, 0);
	}
	
	public void compositeAt(Bitmap overlay, int atX, int atY) {
		// overlays bitmap o at x, y coordinate 
		if (overlay == null) {
			// do nothing!
			return;
		}

		final int width = getWidth();
		final int height = getHeight();

		// iterate pixels of our bitmap
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// check overlay position
				int ox = x - atX;
				int oy = y - atY;
				// Pixels not covered by the overlay are cleared, so the result keeps only the area
				// where both bitmaps overlap.
				if (overlay.contains(ox, oy)) {
					// get overlay alpha channel
					int overlayAlpha = overlay.getAlpha(ox, oy) & 0xFF;
					// With premultiplied data, zero alpha means all channels must be zero, so the
					// pixel is reset entirely.
					if (overlayAlpha == 0) {
						// reset premultiplied color value
						this.setArgb(x, y, 0x00000000);
						
					} else {
						// composite (standard: minimum)
						this.setAlpha(x, y, (byte) MathUtil.min(this.getAlpha(x, y) & 0xFF, overlayAlpha));
						this.setRed(x, y, (byte) MathUtil.min(this.getRed(x, y) & 0xFF, overlay.getRed(ox, oy) & 0xFF));
						this.setGreen(x, y, (byte) MathUtil.min(this.getGreen(x, y) & 0xFF, overlay.getGreen(ox, oy) & 0xFF));
						this.setBlue(x, y, (byte) MathUtil.min(this.getBlue(x, y) & 0xFF, overlay.getBlue(ox, oy) & 0xFF));
					}

		        } else {
		        	this.setArgb(x, y, 0x00000000);
		        }				
			}
		}
	}

	
	public void setPixelIfInside(int x, int y, int color) {
		if (contains(x, y)) {
			setArgb(x, y, color);
		}
	}
	
	/**
	 * Draw broken lines if pixels are outside of bounds.
	 */
	public void drawLine(int x1, int y1, int x2, int y2, int color) {
		int dx =  MathUtil.abs(x2 - x1);
		int dy =  MathUtil.abs(y2 - y1);
		int sx = x1 < x2 ? 1 : -1;
		int sy = y1 < y2 ? 1 : -1;
		// This is an integer line walk between two endpoints that are both inclusive. It stops
		// exactly on the end point because each step moves x, y or both toward it.
		int err = dx - dy;
		int e2;
		for(;;){
			// Off-bitmap pixels are skipped but still stepped through, so a line crossing the edge
			// keeps its slope and shows gaps only where it is outside.
			setPixelIfInside(x1, y1, color);
			if ((x1 == x2) && (y1 == y2)) {
				break;
			}
			e2 = 2 * err;
			if (e2 > -dy) {
				err = err - dy;
				x1 = x1 + sx;
			}
			if (e2 < dx) {
				err = err + dx;
				y1 = y1 + sy;
			}
		}
	}
	
	public void drawRect(int x, int y, int width, int height, int color) {
		drawLine(x, y, x + width - 1, y, color);
		// The edges are split so that no pixel is drawn twice. A height of 1 draws only the top
		// line, and a width of 1 skips the separate right edge.
		if (height >= 2) {
			drawLine(x, y + height - 1, x + width - 1, y + height - 1, color);
			if (width >= 2 && height >= 3) {
				drawLine(x, y + 1, x, y + height - 2, color);
				drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2, color);
			}
		}
	}
	
	/**
	 * Paste the other given bitmap onto our bitmap 1:1. This assumes that the given bitmap
	 * fits into our bitmap partly or completely. The data will be pasted at location (0,0).
	 */
	public final void paste(Bitmap other) {
		pasteAtWith(other, 0, 0, BlendMode.SOURCE);
	}

	/**
	 * Paste the other given bitmap onto our bitmap different than in source (uses pasteResized
	 * mechanism). This assumes that the given bitmap fits into our bitmap partly or completely.
	 * The data will be pasted at location (0,0).
	 */
	public final void pasteWith(Bitmap other, BlendMode blend) {
		pasteAtWith(other, 0, 0, blend);
	}
	
	public final void pasteAt(Bitmap other, int x, int y) {
		pasteAtWith(other, x, y, BlendMode.SOURCE);
	}
	
	public final void pasteAtWith(Bitmap other, int x, int y, BlendMode blend) {
		if (blend == BlendMode.SOURCE) {
			// we use source pixels 1:1 in this mode
			int startX = MathUtil.max(0, x);
			// The end values are inclusive and clipped to both bitmaps. A paste fully outside
			// gives end < start and copies nothing.
			int endX = MathUtil.min(x + other.getWidth() - 1, getWidth() - 1);
			int startY = MathUtil.max(0, y);
			int endY = MathUtil.min(y + other.getHeight() - 1, getHeight() - 1);
			for (int yi = startY; yi <= endY; yi++) {
				for (int xi = startX; xi <= endX; xi++) {
					setArgb(xi, yi, other.getArgb(xi - x, yi - y));
				}
			}
		} else {
			// Modes other than SOURCE go through the resize path at the original size, which
			// blends with the pixels already present.
			pasteResizedWith(other, x, y, other.getWidth(), other.getHeight(), blend);
		}
	}

	public final void pasteResized(Bitmap other, int x, int y, int dstWidth, int dstHeight, boolean sharp) {
		pasteResizedSmooth(other, x, y, dstWidth, dstHeight, BlendMode.SOURCE, sharp);
	}

	public final void pasteResizedWith(Bitmap other, int x, int y, int dstWidth, int dstHeight, BlendMode blend) {
		pasteResizedSmooth(other, x, y, dstWidth, dstHeight, blend, false);
	}
	
	public final void pasteResizedSmooth(Bitmap other, int x, int y, int dstWidth, int dstHeight, BlendMode blend, boolean sharp) {
		// check if we resize or not
		if (sharp && other.getWidth() == dstWidth && other.getHeight() == dstHeight) {
			sharp = false;
		}
		
		// resize or not, we write pixel by pixel
		for (int dy = 0; dy < dstHeight; dy++) {
			int yi = y + dy;
			if (yi >= 0 && yi < getHeight()) {
				for (int dx = 0; dx < dstWidth; dx++) {
					int xi = x + dx;
					if (xi >= 0 && xi < getWidth()) {
						int a, r, g, b;
						if (sharp) {
							// calculate frame position in source
							long a0, r0, g0, b0;
							a0 = r0 = g0 = b0 = 0;
							long div = 0;
							// bi = -1 / 0 / +1
							int minX = (dx - 1) * other.getWidth() / dstWidth;
							int minY = (dy - 1) * other.getHeight() / dstHeight;
							int dsx = dx * other.getWidth() / dstWidth;
							int dsy = dy * other.getHeight() / dstHeight;
							int maxX = (dx + 1) * other.getWidth() / dstWidth;
							int maxY = (dy + 1) * other.getHeight() / dstHeight;								
							int sdWidth = MathUtil.max(dsx - minX, maxX - dsx);
							int sdHeight = MathUtil.max(dsy - minY, maxY - dsy);
							// find max k
							final int P = 100;  // adaptiveness
							final int Q = 3;  // power
							// k is the scaled distance from the centre sample to the far corner of
							// the neighbourhood, so k - s never drops below zero inside it.
							// Example: a source 4 wide scaled to 2 at dx=1 gives minX=0, dsx=2,
							// maxX=4, sdWidth=2; with the same vertically, k = integerSqrt(200² +
							// 200²) = 282.
							int k = MathUtil.integerSqrt(P * sdWidth * P * sdWidth + P * sdHeight * P * sdHeight);
							for (int sy = minY; sy <= maxY; sy++) {
								if (sy >= 0 && sy < other.getHeight()) {
									for (int sx = minX; sx <= maxX; sx++) {
										if (sx >= 0 && sx < other.getWidth()) {
											int sdxp = P * MathUtil.abs(sx - dsx);
											int sdyp = P * MathUtil.abs(sy - dsy);
											int s = MathUtil.integerSqrt(sdxp * sdxp + sdyp * sdyp);
											// The weight falls off with the cube of the distance.
											// In the example above the centre sample weighs 1 +
											// 282³ and a corner sample (s=282) weighs 1, so every
											// sample that is read counts at least 1.
											long nearness = 1 + MathUtil.integerPow(k - s, Q);
											a0 += nearness * (other.getAlpha(sx, sy) & 0xFF);
											r0 += nearness * (other.getRed(sx, sy) & 0xFF);
											g0 += nearness * (other.getGreen(sx, sy) & 0xFF);
											b0 += nearness * (other.getBlue(sx, sy) & 0xFF);
											div = div + nearness;
										}
									}									
								}
							}
							// normalize values
							if (div > 1) {
								a = (int) (a0 / div);
								r = (int) (r0 / div);
								g = (int) (g0 / div);
								b = (int) (b0 / div);								
							} else {
								a = (int) a0;
								r = (int) r0;
								g = (int) g0;
								b = (int) b0;
							}

						} else {
							// this is a 1:1 match alternative implementation
							int sx = dx * other.getWidth() / dstWidth;
							int sy = dy * other.getHeight() / dstHeight;

							a = other.getAlpha(sx, sy) & 0xFF;
							r = other.getRed(sx, sy) & 0xFF;
							g = other.getGreen(sx, sy) & 0xFF;
							b = other.getBlue(sx, sy) & 0xFF;							
						}
						
						// blend
						int fore = (a << 24) + (r << 16) + (g << 8) + b;
						int back = this.getArgb(xi, yi);
						int blended = blend.blend(fore, back);
						
						// write result
						this.setArgb(xi, yi, blended);
					}
				}
			}
		}
	}
	
	public final void fillRect(int x, int y, int w, int h, int color) {
	    // limit values to actual bitmap area
		if (x < 0) {
			// Shrinking w by the negative x keeps the right edge where it was. Example: x=-3, w=10
			// becomes x=0, w=7. A width or height that ends up zero or negative makes the loops
			// below do nothing.
			w += x;  // resize
			x = 0;
		}
		if (y < 0) {
			h += y;  // resize
			y = 0;
		}
		if (x + w > this.getWidth()) {
			w = this.getWidth() - x;  // resize
		}
		if (y + h > this.getHeight()) {
			h = this.getHeight() - y;  // resize
		}
		
	    // iterate over rectangle pixels
		for (int dy = 0; dy < h; dy++) {
			int yi = y + dy;
			for (int dx = 0; dx < w; dx++) {
				int xi = x + dx;
		
				// overwrite pixel
				setArgb(xi, yi, color);
			}
		}
	}
	
	public final void clear() {
		fill(0x00000000);
	}
	
	public final void fill(int color) {
		fillRect(0, 0, getWidth(), getHeight(), color);
	}
	
	public final void setRgb(int x, int y, int rgb) {
		setRed(x, y, (byte) ((rgb >>> 16) & 0xFF));
		setGreen(x, y, (byte) ((rgb >>> 8) & 0xFF));
		setBlue(x, y, (byte) (rgb & 0xFF));
	}

	
	/// additional calculation ///

	public int firstNonZeroColumn() {
		int result = getWidth();
		
		final int width = getWidth();
		final int height = getHeight();
		
		// iterate horizontally, then vertically
		for (int x = 0; x < width; x++) {
			// determine the most left position
			for (int y = 0; y < height; y++) {
				if (this.getAlpha(x, y) != 0) {
					result = x;
					x = width;  // terminate the horizontal iteration
					break;  // terminate
				}
			}
		}
		
		return result;
	}

	public int lastNonZeroColumn() {
		int result = getWidth();
		
		final int width = getWidth();
		final int height = getHeight();
		
		// iterate horizontally, then vertically
		for (int x = 0; x < width; x++) {
			// check right side
			for (int y = 0; y < height; y++) {
				if (getAlpha(width - x - 1, y) != 0) {
					// found pixel data
					result = x;
					x = width;  // terminate the horizontal iteration
					break;  // terminate
				}
			}
		}
		
		return result;
	}

	private int firstNonZeroRow() {
		int result = getHeight();
		
		final int width = getWidth();
		final int height = getHeight();
		
		// iterate vertically, then horizontally
		for (int y = 0; y < height; y++) {
			// determine the top position
			for (int x = 0; x < width; x++) {
				if (this.getAlpha(x, y) != 0) {
					result = y;
					y = height;  // terminate the vertical iteration
					break;  // terminate
				}
			}
		}
		
		return result;
	}

	private int lastNonZeroRow() {
		int result = getHeight();
		
		final int width = getWidth();
		final int height = getHeight();
		
		// iterate vertically, then horizontally
		for (int y = 0; y < height; y++) {
			// check bottom side
			for (int x = 0; x < width; x++) {
				if (this.getAlpha(x, height - y - 1) != 0) {
					// found pixel data
					result = y;
					y = height;  // terminate the vertical iteration
					break;  // terminate
				}
			}
		}
		
		return result;		
	}


	/// dimension ///
	
	/**
	 * The width as Dimensioned gives it (getWidth5).
	 */
	public final int getWidth() {
		return getWidth5();
	}
	
	/**
	 * The height as Dimensioned gives it (getHeight5).
	 */
	public final int getHeight() {
		return getHeight5();
	}
	
	public final long pixelCount() {
		// Width times height can overflow int for large bitmaps, so the product is taken in long.
		return (long) getWidth() * getHeight();
	}
	
	public final boolean contains(int x, int y)  {
	    return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
	}

	
	/// i/o ///

	public final void loadRaw(byte[] data) {
		loadRawAt(data, 0);
	}

	public abstract void loadRawAt(byte[] data, int offset);
	
	public abstract byte getAlpha(int x, int y);

	public abstract byte getRed(int x, int y);
	
	public abstract byte getGreen(int x, int y);
	
	public abstract byte getBlue(int x, int y);

	public abstract void setAlpha(int x, int y, byte value);

	public abstract void setRed(int x, int y, byte value);
	
	public abstract void setGreen(int x, int y, byte value);
	
	public abstract void setBlue(int x, int y, byte value);
	
	public final int getRgb(int x, int y) {
		// Each channel is masked to 0..255 before shifting so that sign extension of the byte
		// cannot spill into the higher bits.
		return (((int) getRed(x, y) & 0xFF) << 16) + (((int) getGreen(x, y) & 0xFF) << 8) + (((int) getBlue(x, y) & 0xFF));
	}
	
	public final int getArgb(int x, int y)  {
		return  (((int) getAlpha(x, y) & 0xFF) << 24) + (((int) getRed(x, y) & 0xFF) << 16) + (((int) getGreen(x, y) & 0xFF) << 8) + (((int) getBlue(x, y) & 0xFF));
	}
	
	public final void setArgb(int x, int y, int argb) {
		// The unsigned shift followed by the mask takes the top byte regardless of the sign of
		// argb.
		setAlpha(x, y, (byte) ((argb >>> 24) & 0xFF));
		setRed(x, y, (byte) ((argb >>> 16) & 0xFF));
		setGreen(x, y, (byte) ((argb >>> 8) & 0xFF));
		setBlue(x, y, (byte) (argb & 0xFF));
	}


	/// general ///
	
	@Override
	public final int hashCode() {
		// this gives a hash based on the color data
		int result = 1;
		
		final int width = getWidth();
		final int height = getHeight();
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
		        // The hash is built only from the ARGB values in row order, which keeps it
		        // consistent with equals: bitmaps with equal pixels hash the same.
		        result = 31*result + getArgb(x, y);
			}
		}
	    return result;
	}
	
	public final boolean isSameAs(Bitmap o) {
		// we compare the color data pixel by pixel
		int width = getWidth();
		int height = getHeight();

		// Bitmaps of different sizes are never equal, even when both are empty in one dimension.
		if (width == o.getWidth() && height == o.getHeight()) {
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (getArgb(x, y) != o.getArgb(x, y)) {
						return false;
					}
				}
			}
			
			// we passed test
			return true;
		} else {
			// no chance with different dimensions
			return false;
		}
	}
	
	@Override
	public final boolean equals(Object object) {  // override
		// Any Bitmap subclass compares by pixels, so a SubBitmap can equal a plain bitmap with the
		// same content.
		if (object instanceof Bitmap) {
			return isSameAs((Bitmap) object);
		} else {
			return false;
		}
	}

	
	/// retrieval ///
	
	@Override
	public Object get() {
		return copy();
	}
	
}
