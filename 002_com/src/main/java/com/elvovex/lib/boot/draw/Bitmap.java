package com.elvovex.lib.boot.draw;

import com.elvovex.lib.core.math.MathUtils;
import com.elvovex.lib.core.pict.color.ColorMapper;
import com.elvovex.lib.core.pict.color.Compositor;

/**
 * A bitmap is an image that can be read, written and copied to another image. It
 * consists contiguous region of pixels where each pixel is represented by four
 * bytes: the alpha-, the red-, the green- and the blue-channel.
 */
public abstract class Bitmap implements Sized {

	/** The empty bitmap. */
	public static final Bitmap EMPTY = Bitmap.create(0, 0);
	
	/** The one-pixel bitmap. */
	public static final Bitmap SINGLE_PIXEL = Bitmap.createFilled(1, 1, 0);
	
	/**
	 * Protected contructor.
	 */
	protected Bitmap() {
		// does nothing but doesn't allow instantiation from the outside
	}
	
	/**
	 * Creates a new bitmap with a specific width and height using a standard
	 * byte array (four bytes per pixel).
	 * @param width the width of the image.
	 * @param height the height of the image.
	 * @return the created bitmap.
	 */
	public static Bitmap create(int width, int height) {
		// Pixels are four bytes each, so a 3x2 bitmap needs 24 bytes; large sizes can overflow
		// int.
		return Bitmap.wrap(width, height, new byte[4 * width * height]);
	}
	
	/**
	 * Creates a new bitmap with a specific width and height using a standard
	 * byte array (four bytes per pixel). Fills the bitmap with the given argb-color.
	 * @param width the width of the image.
	 * @param height the height of the image.
	 * @param argb the color value.
	 * @return the created bitmap.
	 */
	public static Bitmap createFilled(int width, int height, int argb) {
		// The fill goes through fillRect, so the whole area gets the exact argb bytes with no
		// compositing.
		Bitmap result = Bitmap.wrap(width, height, new byte[4 * width * height]);
		result.fill(argb);
		return result;
	}
	
	/**
	 * Wraps the given pixel data in a bitmap.
	 * @param width the width of the pixel data.
	 * @param height the height of the pixel data.
	 * @param pixels the pixel data.
	 * @return the wrapped bitmap.
	 */
	public static Bitmap wrap(int width, int height, byte[] pixels) {
		// The array is kept as given, not copied, so later writes to it change the bitmap and the
		// reverse.
		return new ByteArrayBitmap(width, height, pixels);
	}
	
	/**
	 * Copies this bitmap.
	 */
	public final Bitmap copy() {
		return this.copyRegion(0, 0, this.getWidth(), this.getHeight());
	}
	
	/**
	 * Copies a specific region of this bitmap to a new bitmap.
	 * @param x x position of the given region. 
	 * @param y y position of the given region.
	 * @param width width of the region to copy.
	 * @param height height of the region to copy.
	 * @return the copied bitmap.
	 */
	public final Bitmap copyRegion(int x, int y, int width, int height) {
		// Source reads are not bounds-checked, so a region outside this bitmap throws, while
		// writes into the result always land in bounds.
		Bitmap result = Bitmap.create(width, height);
		for (int h=0; h < height; h++) {
			for (int w=0; w < width; w++) {
				result.setArgb(w, h, this.getArgb(x+w, y+h));
			}
		}
		return result;
	}
	
	/**
	 * Returns sub-bitmap view a specific region on this bitmap image.
	 * @param offsetX the x position.
	 * @param offsetY the y position.
	 * @param width the sub-bitmap width.
	 * @param height the sub-bitmap height.
	 * @return the sub-bitmap image view.
	 */
	public final SubBitmap subimage(int offsetX, int offsetY, int width, int height) {
		return new SubBitmap(this, offsetX, offsetY, width, height);
	}

	/**
	 * Returns the underlying byte array of this bitmap. This is simply the pixel
	 * data this bitmap wraps. May be used to look up pixel values in a faster way.
	 * The structure is as follows:<br>
	 * [0th pixel alpha][0th pixel red][0th pixel green][0th pixel blue][1st pixel alpha]...
	 * @return the underlying byte array.
	 */
	public abstract byte[] getData();
	
	/**
	 * Returns whether the pixel at the given position is within the bounds of the image.
	 * @param x x position.
	 * @param y y position.
	 * @return true if within bounds, else false.
	 */
	public abstract boolean isInBounds(int x, int y);
	
	/**
	 * Returns the alpha value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @return the alpha value.
	 */
	public abstract byte getAlpha(int x, int y);
	
	/**
	 * Returns the red value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @return the red value.
	 */
	public abstract byte getRed(int x, int y);
	
	/**
	 * Returns the green value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @return the green value.
	 */
	public abstract byte getGreen(int x, int y);
	
	/**
	 * Returns the blue value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @return the blue value.
	 */
	public abstract byte getBlue(int x, int y);
	
	/**
	 * Sets the given alpha value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @param alpha the alpha value.
	 */
	public abstract void setAlpha(int x, int y, byte alpha);
	
	/**
	 * Sets the given red value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @param red the red value.
	 */
	public abstract void setRed(int x, int y, byte red);
	
	/**
	 * Sets the given green value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @param green the green value.
	 */
	public abstract void setGreen(int x, int y, byte green);
	
	/**
	 * Sets the given blue value at the given position.
	 * @param x x position.
	 * @param y y position.
	 * @param blue the blue value.
	 */
	public abstract void setBlue(int x, int y, byte blue);
	
	/**
	 * Returns the argb-value at the given pixel position.
	 * @param x x position.
	 * @param y y position.
	 * @return the argb-value.
	 */
	public final int getArgb(int x, int y) {
		// Each channel is masked with 0xff before shifting so sign extension of the byte cannot
		// spill into higher channels.
		return (((this.getAlpha(x,y)&0xff)<<24) + ((this.getRed(x,y)&0xff)<<16) + ((this.getGreen(x,y)&0xff)<<8) + ((this.getBlue(x,y)&0xff)<<0));
	}
	
	/**
	 * Sets the argb-value at the given pixel position.
	 * @param x x position.
	 * @param y y position.
	 * @param argb the argb-value.
	 */
	public final void setArgb(int x, int y, int argb) {
		// Writes outside the bitmap are dropped silently rather than throwing.
		if ((x >= 0) && (x < this.getWidth()) && (y >= 0) && (y < this.getHeight())) {
			// The unsigned shift together with the mask pulls out one channel, e.g. 0x80FF0000
			// gives alpha 0x80 and red 0xFF.
			this.setAlpha(x, y, (byte)((argb>>>24) & 0xff));
			this.setRed(x, y, (byte)((argb>>>16) & 0xff));
			this.setGreen(x, y, (byte)((argb>>>8) & 0xff));
			this.setBlue(x, y, (byte)((argb>>>0) & 0xff));
		}
	}
	
	/**
	 * Utility method to check whether the bitmap image has any pixels
	 * other than 255 in the alpha channel.
	 * @return true if it has, else false.
	 */
	public final boolean hasTransparency() {
		int width = this.getWidth();
		int height = this.getHeight();
		for (int y=0; y < height; y++) {
			for (int x=0; x < width; x++) {
				// Alpha 255 is stored as the signed byte -1, so the comparison casts 255 to byte
				// first.
				if (this.getAlpha(x, y) != (byte) 255) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Utility method to check whether the bitmap image has any
	 * non-gray pixels.
	 * @return true if it only has gray pixels, else false.
	 */
	public final boolean isGrayscale() {
		int width = this.getWidth();
		int height = this.getHeight();
		for (int y=0; y < height; y++) {
			for (int x=0; x < width; x++) {
				byte r = this.getRed(x, y);
				byte g = this.getGreen(x, y);
				byte b = this.getBlue(x, y);
				// A pixel counts as gray only when all three color channels are equal; alpha is
				// ignored.
				if ((r != g) || (r != b)) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Trims the fully transparent margins off this bitmap image.
	 * @return the sub-bitmap view that just barely contains all
	 * non-transparent pixels. null if the image is all transparent.
	 */
	public final SubBitmap trim() {
		int left = this.findLeftMargin();
		int right = this.findRightMargin();
		int top = this.findTopMargin();
		int bottom = this.findBottomMargin();
		// Only the left margin is checked for the all-transparent case, because every margin
		// finder returns the full size when it finds nothing.
		if (left == this.getWidth()) return null; // all transparent, no result
		// The result is a view that shares pixels with this bitmap; e.g. in a width of 10 with
		// margins 2 and 3, it is 5 wide at x 2.
		return this.subimage(left, top, this.getWidth()-left-right, this.getHeight()-top-bottom);
	}
	
	/**
	 * Internal method to find left margin.
	 */
	private final int findLeftMargin() {
		int width = this.getWidth();
		int height = this.getHeight();
		for (int x=0; x < width; x++) {
			for (int y=0; y < height; y++) {
				if (this.isInBounds(x, y) && (this.getAlpha(x, y) != (byte)0)) return x;
			}
		}
		return width; // we found nothing
	}
	
	/**
	 * Internal method to find right margin.
	 */
	private final int findRightMargin() {
		int width = this.getWidth();
		int height = this.getHeight();
		for (int x=0; x < width; x++) {
			for (int y=0; y < height; y++) {
				// This scans columns from the right edge inward, so the returned value is a count
				// of empty columns, not a coordinate.
				if (this.isInBounds(width-x-1, y) && (this.getAlpha(width-x-1, y) != (byte)0)) return x;
			}
		}
		return width; // we found nothing
	}
	
	/**
	 * Internal method to find top margin.
	 */
	private final int findTopMargin() {
		int width = this.getWidth();
		int height = this.getHeight();
		for (int y=0; y < height; y++) {
			for (int x=0; x < width; x++) {
				if (this.isInBounds(x, y) && (this.getAlpha(x, y) != (byte)0)) return y;
			}
		}
		return height; // we found nothing
	}
	
	/**
	 * Internal method to find bottom margin.
	 */
	private final int findBottomMargin() {
		int width = this.getWidth();
		int height = this.getHeight();
		for (int y=0; y < height; y++) {
			for (int x=0; x < width; x++) {
				// This scans rows from the bottom up and returns the number of fully transparent
				// rows at the bottom.
				if (this.isInBounds(x, height-y-1) && (this.getAlpha(x, height-y-1) != (byte)0)) return y;
			}
		}
		return height; // we found nothing
	}
	
	/**
	 * Utility method to clear any pixel data in transparent pixels.
	 */
	public final void clearTransparent() {
		int width = this.getWidth();
		int height = this.getHeight();
		for (int y=0; y < height; y++) {
			for (int x=0; x < width; x++) {
				// Pixels with zero alpha get their color zeroed, so invisible pixels hold no stray
				// color data.
				if (this.getAlpha(x, y) == (byte) 0) {
					this.setRed(x, y, (byte) 0);
					this.setGreen(x, y, (byte) 0);
					this.setBlue(x, y, (byte) 0);
				}
			}
		}
	}
	
	/**
	 * Draws a bitmap image on this bitmap image using bytwise copying.
	 * @param src the bitmap image to draw.
	 */
	public final void draw(Bitmap src) {
		this.draw(src, 0, 0, ColorMapper.DEFAULT);
	}
	
	/**
	 * Draws a bitmap image on this bitmap image using bytwise copying.
	 * Applies a color mapping to the transported pixels.
	 * @param src the bitmap image to draw.
	 * @param colorMapper the color mapping function.
	 */
	public final void draw(Bitmap src, ColorMapper colorMapper) {
		this.draw(src, 0, 0, colorMapper);
	}
	
	/**
	 * Draws a bitmap image on this bitmap image using bytwise copying.
	 * @param src the bitmap image to draw.
	 * @param x x position.
	 * @param y y position.
	 */
	public final void draw(Bitmap src, int x, int y) {
		this.drawScaled(src, x, y, src.getWidth(), src.getHeight(), ColorMapper.DEFAULT);
	}
	
	/**
	 * Draws a bitmap image on this bitmap image using bytwise copying.
	 * Applies a color mapping to the transported pixels.
	 * @param src the bitmap image to draw.
	 * @param x x position.
	 * @param y y position.
	 * @param colorMapper the color mapping function.
	 */
	public final void draw(Bitmap src, int x, int y, ColorMapper colorMapper) {
		this.drawScaled(src, x, y, src.getWidth(), src.getHeight(), colorMapper);
	}
	
	/**
	 * Draws a bitmap image on this bitmap image using simple bytewise copying.
	 * Automatically scales source to fit the destination.
	 * @param src the bitmap image to draw.
	 * @param x x position.
	 * @param y y position. 
	 * @param width the destination width.
	 * @param height the destination height.
	 * @param colorMapper the color mapping function.
	 */
	public final void drawScaled(Bitmap src, int x, int y, int width, int height, ColorMapper colorMapper) {
		this.drawScaledFiltered(src, x, y, width, height, colorMapper, false);
	}
	
	/**
	 * Draws a bitmap image on this bitmap image using simple bytewise copying.
	 * Automatically scales source to fit the destination.
	 * @param src the bitmap image to draw.
	 * @param x x position.
	 * @param y y position. 
	 * @param width the destination width.
	 * @param height the destination height.
	 * @param smooth whether the image scaling should be smooth or not.
	 */
	public final void drawScaledSmooth(Bitmap src, int x, int y, int width, int height, boolean smooth) {
		this.drawScaledFiltered(src, x, y, width, height, ColorMapper.DEFAULT, smooth);
	}
	
	/**
	 * Draws a bitmap image on this bitmap image using simple bytewise copying.
	 * Automatically scales source to fit the destination.
	 * @param src the bitmap image to draw.
	 * @param x x position.
	 * @param y y position. 
	 * @param width the destination width.
	 * @param height the destination height.
	 * @param colorMapper the color mapping function.
	 * @param smooth whether the image scaling should be smooth or not.
	 */
	public final void drawScaledFiltered(Bitmap src, int x, int y, int width, int height, ColorMapper colorMapper, boolean smooth) {
		for (int h=0; h < height; h++) {
			int dh = y + h;
			if ((dh >= 0) && (dh < this.getHeight())) {
				for (int w=0; w < width; w++) {
					int dw = x + w;
					if ((dw >= 0) && (dw < this.getWidth())) {
						int alpha = 0;
						int red = 0;
						int green = 0;
						int blue = 0;
						if (smooth) {
							// distance-weighted averaging of the neighbouring source pixels
							long total = 0;
							long a = 0;
							long r = 0;
							long g = 0;
							long b = 0;
							// The neighbourhood is taken from the source index of the previous,
							// current and next destination pixel, so it widens as the source is
							// scaled down.
							int wa = (w-1) * src.getWidth() / width;
							int ha = (h-1) * src.getHeight() / height;
							int wx = w * src.getWidth() / width;
							int hy = h * src.getHeight() / height;
							int wb = (w+1) * src.getWidth() / width;
							int hb = (h+1) * src.getHeight() / height;
							int maxr = MathUtils.maxInt(wx-wa, wb-wx); // just averaging left to right  
							int maxh = MathUtils.maxInt(hy-ha, hb-hy); // just averaging top to bottom
							// Distances are scaled by 100 to keep integer precision; max is the
							// largest distance in the window, so the closest pixels get the
							// largest weight.
							int max2 = 100*maxr*100*maxr + 100*maxh*100*maxh;
							int max = MathUtils.isqrt(max2);
							for (int hi=ha; hi <= hb; hi++) {
								if ((hi >= 0) && (hi < src.getHeight())) {
									for (int wi=wa; wi <= wb; wi++) {
										if ((wi >= 0) && (wi < src.getWidth())) {
											int distr = 100*MathUtils.absInt(wi-wx);
											int disth = 100*MathUtils.absInt(hi-hy);
											int distance = MathUtils.isqrt(distr*distr + disth*disth);
											// Weights are (max - distance)^3 + 1, so every pixel
											// in the window counts at least once and the center
											// dominates; long keeps the sums from overflowing.
											long factor = MathUtils.intPow(max - distance, 3) + 1;
											a += factor * (src.getAlpha(wi, hi) & 0xff); 
											r += factor * (src.getRed(wi, hi) & 0xff); 
											g += factor * (src.getGreen(wi, hi) & 0xff); 
											b += factor * (src.getBlue(wi, hi) & 0xff); 
											total += factor;
										}
									}
								}
							}
							// When total is 1 or less the sums are already the plain value, so
							// dividing is skipped.
							if (total > 1) {
								a = a / total;
								r = r / total;
								g = g / total;
								b = b / total;
							}
							alpha = (int) a;
							red = (int) r;
							green = (int) g;
							blue = (int) b;
						} else {
							// simple point copying
							int sw = (w * src.getWidth()) / width;
							int sh = (h * src.getHeight()) / height;
							alpha = (src.getAlpha(sw, sh) & 0xff);
							red = (src.getRed(sw, sh) & 0xff);
							green = (src.getGreen(sw, sh) & 0xff);
							blue = (src.getBlue(sw, sh) & 0xff);
						}
						// Channels here are 0 to 255 after masking, so they pack back without
						// overlap.
						int argb = (alpha << 24) + (red << 16) + (green << 8) + (blue << 0);
						argb = colorMapper.map(argb);
						// The result is blended over the existing pixel, unlike fillRect, which
						// overwrites.
						this.setArgb(dw, dh, Compositor.composite(this.getArgb(dw, dh), argb));
					}
				}
			}
		}
	}
	
	/**
	 * Fills a rectangular area of this bitmap image with the given
	 * argb-value. Supports transparency (i.e. paints over)
	 * @param x the x position.
	 * @param y the y position.
	 * @param width the width of the rectangular area.
	 * @param height the height of the rectangular area.
	 * @param argb the argb-value.
	 */
	public final void fillRect(int x, int y, int width, int height, int argb) {
		// The rectangle is clipped to the bitmap first, so the unchecked setters below stay in
		// bounds.
		if (x < 0) {
			width += x; // shrink the width
			x = 0;
		}
		if (y < 0) {
			height += y; // shrink the height
			y = 0;
		}
		// After clipping, width or height may be zero or negative, and then the loops simply do
		// nothing.
		if ((x+width) > this.getWidth()) {
			width = this.getWidth() - x; // shrink the width to fit
		}
		if ((y+height) > this.getHeight()) {
			height = this.getHeight() - y; // shrink the height to fit
		}
		byte a = (byte) ((argb >>> 24) & 0xff);
		byte r = (byte) ((argb >>> 16) & 0xff);
		byte g = (byte) ((argb >>> 8) & 0xff);
		byte b = (byte) ((argb >>> 0) & 0xff);
		for (int h=0; h < height; h++) {
			int py = y + h;
			for (int w=0; w < width; w++) {
				int px = x + w;
				// The channels are written directly, so even a transparent argb replaces what was
				// there.
				this.setAlpha(px, py, a);
				this.setRed(px, py, r);
				this.setGreen(px, py, g);
				this.setBlue(px, py, b); 
			}
		}
	}
	
	/**
	 * Fills a rectangular area of this bitmap image with the colors
	 * of the given gradient. Supports transparency (i.e. paints over)
	 * @param x the x position.
	 * @param y the y position.
	 * @param width the width of the rectangular area.
	 * @param height the height of the rectangular area.
	 * @param gradient the gradient to paint with.
	 */
	public final void fillRectWithPaint(int x, int y, int width, int height, Gradient gradient) {
		if (x < 0) {
			width += x; // shrink the width
			x = 0;
		}
		if (y < 0) {
			height += y; // shrink the height
			y = 0;
		}
		if ((x+width) > this.getWidth()) {
			width = this.getWidth() - x; // shrink the width to fit
		}
		if ((y+height) > this.getHeight()) {
			height = this.getHeight() - y; // shrink the height to fit
		}
		for (int h=0; h < height; h++) {
			int py = y + h;
			for (int w=0; w < width; w++) {
				int px = x + w;
				// The gradient is sampled at bitmap coordinates, not at coordinates relative to
				// the rectangle.
				int argb = gradient.colorAt(px, py);
				byte a = (byte) ((argb >>> 24) & 0xff);
				byte r = (byte) ((argb >>> 16) & 0xff);
				byte g = (byte) ((argb >>> 8) & 0xff);
				byte b = (byte) ((argb >>> 0) & 0xff);
				this.setAlpha(px, py, a);
				this.setRed(px, py, r);
				this.setGreen(px, py, g);
				this.setBlue(px, py, b); 
			}
		}
	}
	
	/**
	 * Fills this bitmap image with the given argb value.
	 * @param argb the argb value to fill the image with.
	 */
	public final void fill(int argb) {
		this.fillRect(0, 0, this.getWidth(), this.getHeight(), argb);
	}

}
