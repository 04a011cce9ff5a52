package com.elvovex.lib.boot.draw;

/**
 * A bitmap image view on a sub-region of a bitmap image.
 */
public final class SubBitmap extends Bitmap {
	
	/** The source bitmap image. */
	private Bitmap source;
	
	/** The sub-bitmap image's x offset. */
	private int offsetX;
	
	/** The sub-bitmap image's y offset. */
	private int offsetY;
	
	/** The sub-bitmap image width. */
	private int width;
	
	/** The sub-bitmap image height. */
	private int height;
	
	/**
	 * Creates a view on the given region of the source bitmap image.
	 */
	SubBitmap(Bitmap source, int offsetX, int offsetY, int width, int height) {
		// The view keeps a reference to the source, so writes through it change the source bitmap.
		this.source = source;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		// The offset and size are not checked against the source, so the view may reach past the
		// source's edges.
		this.height = height;
	}
	
	/**
	 * Returns a copy of the pixel data of this view.
	 * The structure is as follows:<br>
	 * [0th pixel alpha][0th pixel red][0th pixel green][0th pixel blue][1st pixel alpha]...
	 * @return the pixel data.
	 */
	public byte[] getData() {
		// Unlike the backing bitmap, this builds a new array each call, so writes to it never
		// reach the source.
		byte[] pixels = new byte[4 * this.width * this.height];
		for (int h=0; h < this.height; h++) {
			for (int w=0; w < this.width; w++) {
				int i = ((h * this.width + w)<<2);
				pixels[i+0] = this.getAlpha(w, h);
				pixels[i+1] = this.getRed(w, h);
				pixels[i+2] = this.getGreen(w, h);
				pixels[i+3] = this.getBlue(w, h);
			}
		}
		return pixels;
	}
	
	/**
	 * Returns the x offset of this view in the source bitmap image.
	 */
	public int getOffsetX() {
		return this.offsetX;
	}
	
	/**
	 * Returns the y offset of this view in the source bitmap image.
	 */
	public int getOffsetY() {
		return this.offsetY;
	}
	
	public int getWidth() {
		return this.width;
	}
	
	public int getHeight() {
		return this.height;
	}
	
	public boolean isInBounds(int x, int y) {
		// Bounds are judged by this view's own size and by the source, so coordinates beyond the
		// view are out of bounds even if the source holds them.
		return x >= 0 && y >= 0 && x < this.width && y < this.height
			&& this.source.isInBounds(this.offsetX+x, this.offsetY+y);
	}
	
	public byte getAlpha(int x, int y) {
		// Coordinates are shifted by the offset, e.g. (0,0) in a view at offset (5,3) reads source
		// pixel (5,3).
		return this.source.getAlpha(this.offsetX+x, this.offsetY+y);
	}
	
	public byte getRed(int x, int y) {
		return this.source.getRed(this.offsetX+x, this.offsetY+y);
	}
	
	public byte getGreen(int x, int y) {
		return this.source.getGreen(this.offsetX+x, this.offsetY+y);
	}
	
	public byte getBlue(int x, int y) {
		return this.source.getBlue(this.offsetX+x, this.offsetY+y);
	}
	
	public void setAlpha(int x, int y, byte alpha) {
		this.source.setAlpha(this.offsetX+x, this.offsetY+y, alpha);
	}
	
	public void setRed(int x, int y, byte red) {
		this.source.setRed(this.offsetX+x, this.offsetY+y, red);
	}
	
	public void setGreen(int x, int y, byte green) {
		this.source.setGreen(this.offsetX+x, this.offsetY+y, green);
	}
	
	public void setBlue(int x, int y, byte blue) {
		this.source.setBlue(this.offsetX+x, this.offsetY+y, blue);
	}
	
}
