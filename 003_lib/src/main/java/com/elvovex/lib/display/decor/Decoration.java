package com.elvovex.lib.display.decor;

import com.elvovex.lib.emoticon.Keyboard;

/**
 * Marker interface for decorations.
 *
 */
public interface Decoration extends Keyboard {
	
}
