/*
 * Defines how a source ARGB colour combines with a destination, and holds one shared instance of
 * each built-in mode for callers to reuse.
 */
package com.elvovex.lib.color;

public interface BlendMode {
	
	static final BlendMode OVER = new SourceOverBlend();
	static final BlendMode SOURCE = new SourceBlend();
	static final BlendMode MULTIPLY = new MultiplyBlend();
	static final BlendMode ADD = new AddBlend();
	static final BlendMode SCREEN = new ScreenBlend();
	static final BlendMode DARKEN = new DarkenBlend();
	
	/**
	 * Blends a source color over a dest color.
	 */
	public int blend(int srcARGB, int dstARGB);
	
}
