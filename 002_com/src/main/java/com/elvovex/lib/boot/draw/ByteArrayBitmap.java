/*
 * Holds a bitmap's pixels in one byte array, four bytes per pixel, row by row, in alpha, red,
 * green, blue order. Each channel accessor computes its array index from x and y.
 */
package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.bitmap.Bitmap;
/**
 * Simple byte array backed implementation of a bitmap image.
 */
final class ByteArrayBitmap extends Bitmap {

	/** The pixels. */
	private byte[] pixels;
	
	/** The width. */
	private int width;
	
	/** The height. */
	private int height;
	
	/**
	 * Creates a bitmap backed by the given pixel data.
	 */
	ByteArrayBitmap(int width, int height, byte[] pixels) {
		// The array is stored as given, so setter writes show up in the caller's array, and
		// getData returns that same array.
		this.pixels = pixels;
		this.width = width;
		this.height = height;
	}
	
	public byte[] getData() {
		return this.pixels;
	}
	
	public int getWidth() {
		return this.width;
	}
	
	public int getHeight() {
		return this.height;
	}
	
	public boolean isInBounds(int x, int y) {
		// Only this method checks coordinates; the channel accessors index the array directly.
		return (x >= 0) && (y >= 0) && (x < this.width) && (y < this.height);
	}
	
	public byte getAlpha(int x, int y) {
		// The index is (y*width+x)*4 plus the channel. With width 3, x=2 and y=1 give (3+2)*4 =
		// 20, so alpha is at 20 and red at 21. An x past the row lands in the next row.
		return this.pixels[((y * this.width + x)<<2)+0];
	}
	
	public byte getRed(int x, int y) {
		return this.pixels[((y * this.width + x)<<2)+1];
	}
	
	public byte getGreen(int x, int y) {
		return this.pixels[((y * this.width + x)<<2)+2];
	}
	
	public byte getBlue(int x, int y) {
		return this.pixels[((y * this.width + x)<<2)+3];
	}
	
	public void setAlpha(int x, int y, byte alpha) {
		this.pixels[((y * this.width + x)<<2)+0] = alpha;
	}
	
	public void setRed(int x, int y, byte red) {
		this.pixels[((y * this.width + x)<<2)+1] = red;
	}
	
	public void setGreen(int x, int y, byte green) {
		this.pixels[((y * this.width + x)<<2)+2] = green;
	}
	
	public void setBlue(int x, int y, byte blue) {
		this.pixels[((y * this.width + x)<<2)+3] = blue;
	}
	
}
