/*
 * Holds four sections over one shared grid. getSectionFor uses alt to choose sections 2 and 3 over
 * 0 and 1, and shift or caps lock to take the odd index of the pair.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.input.keys.KeyState;

public final class KeyboardLayout {

	final KeyboardSection[] rows;
	/**
	 * Knob divides by this grid size when scaling.
	 */
	final int width;
	final int height;
	
	KeyboardLayout(KeyboardSection[] rows, int width, int height) {
		this.rows = rows;
		this.width = width;
		this.height = height;
	}

	public KeyboardSection getSectionFor(KeyState state) {
		if (state.isAltDown()) {
			return getAlternateSection(state.isShiftDown() || state.isCapsLock());
		} else {
			return getSection(state.isShiftDown() || state.isCapsLock());
		}
	}

	public KeyboardSection getSection(boolean shifted) {
		return (shifted) ? rows[1] : rows[0];
	}

	public KeyboardSection getAlternateSection(boolean shifted) {
		return (shifted) ? rows[3] : rows[2];
	}
	
}
