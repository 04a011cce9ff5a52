/*
 * Passes a surface and scale to its ScaleWrapper base and keeps a fixed label that toString
 * returns, so scaled glyphs can be told apart.
 */
package com.elvovex.lib.text;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.display.decor.ScaleWrapper;

/**
 * Used as helper class to identify scaled glyphs.
 */
class LabeledScaledSource extends ScaleWrapper {

	final String label;

	LabeledScaledSource(final Surface source, final float scale, final String label) {
		super(source, scale);
		this.label = label;
	}

	@Override
	public String toString() {
		// The label replaces any inherited string form.
		return label;
	}
	
}
