package com.elvovex.lib.boot.draw;

/**
 * A viewport describes a two-dimensional bounded portion of something.
 */
public interface Viewport {
	
	/** The scaling mode. */
	public ScaleMode getScaleMode();
	
	/** The viewport x start position. */
	public int getX();
	
	/** The viewport y start position. */
	public int getY();
	
	/** The viewport width. */
	public int getWidth();
	
	/** The viewport height. */
	public int getHeight();
	
	/** The viewport's zoom level. */
	public int getZoom();
	
}
