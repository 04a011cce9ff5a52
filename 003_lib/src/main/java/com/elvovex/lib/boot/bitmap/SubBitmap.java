/*
 * Presents a rectangular window onto another bitmap. Every pixel get and set adds offsetX and
 * offsetY and forwards the call to the source, so writes change the source directly. Raw data is
 * built by copying the window into a new ARGB buffer with four bytes per pixel.
 */
package com.elvovex.lib.boot.bitmap;

/**
 * Internal class that represents a bitmap within a bitmap.
 * 
 */
public final class SubBitmap extends Bitmap {

	private final Bitmap source;
	private final int offsetX;
	private final int offsetY;
	private final int width;
	private final int height;

	SubBitmap(Bitmap source, int x, int y, int width, int height) {
		this.source = source;
		this.offsetX = x;
		this.offsetY = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public Bitmap cloneBitmap() {
		// copies only the visible region
		return crop(0, 0, getWidth5(), getHeight5());
	}

	@Override
	public byte[] rawData() {
		// Both raw forms return the same newly built ARGB copy, because the window keeps no pixel
		// array of its own.
		return rawAltData();
	}

	@Override
	public byte[] rawAltData() {
		// A 3 by 2 window needs 4 * 3 * 2, which is 24 bytes; loadRaw fills them.
		byte[] result = new byte[4 * width * height];
		loadRaw(result);
		return result;
	}

	@Override
	public void loadRawAt(byte[] buffer, int offset) {
		final int w5 = getWidth5();
		final int h5 = getHeight5();
		for (int py = 0; py < h5; py++) {
			for (int px = 0; px < w5; px++) {
				// Pixel (2,1) in a 5-wide window starts at offset + 4 * 7, stored as alpha, red,
				// green, blue.
				final int pos = offset + 4 * (py * w5 + px);
				buffer[pos + 0] = getAlpha(px, py);
				buffer[pos + 1] = getRed(px, py);
				buffer[pos + 2] = getGreen(px, py);
				buffer[pos + 3] = getBlue(px, py);
			}
		}
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	@Override
	public int getWidth5() {
		return width;
	}

	@Override
	public int getHeight5() {
		return height;
	}
	
	@Override
	public byte getAlpha(int x, int y) {
		// Coordinates are relative to the window; any range check is left to the source bitmap.
		return source.getAlpha(offsetX + x, offsetY + y);
	}
	
	@Override
	public byte getRed(int x, int y) {
		return source.getRed(offsetX + x, offsetY + y);
	}
	
	@Override
	public byte getGreen(int x, int y) {
		return source.getGreen(offsetX + x, offsetY + y);
	}
	
	@Override
	public byte getBlue(int x, int y) {
		return source.getBlue(offsetX + x, offsetY + y);
	}
	
	@Override
	public void setAlpha(int x, int y, byte value) {
		source.setAlpha(offsetX + x, offsetY + y, value);
	}
	
	@Override 
	public void setRed(int x, int y, byte value) {
		source.setRed(offsetX + x, offsetY + y, value);
	}
	
	@Override
	public void setGreen(int x, int y, byte value) {
		source.setGreen(offsetX + x, offsetY + y, value);
	}
	
	@Override
	public void setBlue(int x, int y, byte value) {
		source.setBlue(offsetX + x, offsetY + y, value);
	}
}
