package com.elvovex.lib.core.util.size;

/**
 * Gives the height a content needs at a given width (TurnScreen.layoutButtons sizes its content
 * row with it).
 */
public interface HeightSizer {

	/**
	 * Returns the height for the given width.
	 */
	public int heightFor(int width);

}
