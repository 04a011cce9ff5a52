package com.elvovex.lib.font.bitmap;

public class Offset {

	/** The advance in pixels. */
	public int advance;
	
	/** The horizontal offset in pixels. */
	public int x;
	
	/** The vertical offset in pixels. */
	public int y;
	
}
