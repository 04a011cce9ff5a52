/*
 * Lists the bubble outline shapes, each with a translation key for its label and flags telling
 * whether it can be filled and whether it can carry a tail. The codec stores a shape by its
 * ordinal, so the order of the constants is part of the saved format and reordering them changes
 * how stored shapes are read.
 */
package com.elvovex.lib.gear.ware.balloon.style;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum BubbleShape {

	NONE("none[i18n]: none", true, false),
	RECT("Rectangle[i18n]: Rectangle", false, false),
	RECT_ROUND("RectangleRounded[i18n]: Rectangle (Rounded)", false, false),
	OVAL("Ellipsis[i18n]: Ellipsis", true, true),
	OVAL_SPIKE("EllipsisSpiked[i18n]: Ellipsis (Spiked)", true, true),
	OVAL_CLOUD("EllipsisCloud[i18n]: Ellipsis (Cloud)", true, true);
	
	public static final AbstractSerializer codec = new BubbleShapeCodec();

	private final String label;
	private final boolean supportsFill;
	private final boolean supportsTail;

	BubbleShape(String label, boolean supportsFill, boolean supportsTail) {
		this.label = label;
		this.supportsFill = supportsFill;
		this.supportsTail = supportsTail;
	}

	/**
	 * values() builds a new array on each call; this one is built once, and getAll returns that
	 * same array every time.
	 */
	private static final BubbleShape[] all = values(); // cache array
	
	public static BubbleShape[] getAll() {
		return all;
	}

	public String getLabel() {
		return label;
	}
	
	public boolean isFillable() {
		return supportsFill;
	}

	public boolean hasTail() {
		return supportsTail;
	}
	
	public String localize(Locale locale) {
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
	
}
