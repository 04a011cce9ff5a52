/*
 * Receives link spans found in parsed markup and supplies the color and underline used for link
 * text; NONE ignores all of it.
 */
package com.elvovex.lib.a.h.c.markup;

/**
 * Link call interface.
 */
public interface Linker {
	
	/** Null linker */
	public final static Linker NONE = new NullLinker();
	
	public boolean isActive();
	public int getColor();
	public boolean isUnderlined();
	public void link(String url, boolean underline, int color, int start, int length);

}
