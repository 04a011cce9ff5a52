package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Interface for surfaces that can be drawn with a painter.
 * 
 */
public interface Surface extends RefCounted, Marker {
	
	/**
	 * Draws at 0, 0 with the native size; style 0 is the default that the implementations pass
	 * when none is given.
	 */
	public void draw(Painter canvas, long style);

	public void draw(Painter canvas, int x, int y);

	public void draw(Painter canvas, int x, int y, long style);

	public void draw(Painter canvas, int x, int y, int w, int h);

	/**
	 * This is the full overload, and the abstract bases send every other draw call here.
	 */
	public void draw(Painter canvas, int x, int y, int w, int h, long style);

	/**
	 * Retrieve the native width.
	 * 
	 * @return the native width
	 */
	public int getWidth();

	/**
	 * Stride values depend on the given level; the meaning of level is left to the implementation.
	 */
	public int getRowStride(int level);
	
	/**
	 * Retrieve the native height.
	 * 
	 * @return the native height
	 */
	public int getHeight();
	
	public int getColumnStride(int level);
}
