/*
 * Names the preset bubble kinds, pairing each translation key with a BubbleShape and an optional
 * BubbleTail. forShape goes the other way, matching a shape, a fill flag and a tail back to a
 * preset, and returns null when no preset has that combination.
 */
package com.elvovex.lib.gear.ware.balloon.style;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum BubbleType {
	
	NONE("CaptionText[i18n]: Caption Text", BubbleShape.NONE),
	RECT("CaptionBoxed[i18n]: Caption (Boxed)", BubbleShape.RECT),
	OVAL("Speech[i18n]: Speech", BubbleShape.OVAL, BubbleTail.NEEDLE),
	OVAL_SPIKE("BlastOrScream[i18n]: Blast (or Scream)", BubbleShape.OVAL_SPIKE),
	OVAL_CLOUD("Thought[i18n]: Thought", BubbleShape.OVAL_CLOUD, BubbleTail.BUBBLE);
	
	private final String label;
	private final BubbleShape shape;
	private final BubbleTail tail;
	
	BubbleType(String label, BubbleShape shape) {
		// Presets built through this constructor have no tail, so hasTail is false and getTail
		// returns null.
		this(label, shape, null);
	}
	
	BubbleType(String label, BubbleShape shape, BubbleTail tail) {
		this.label = label;
		this.shape = shape;
		this.tail = tail;
	}

	private static final BubbleType[] all = values(); // cache array
	
	public static BubbleType[] getAll() {
		return all;
	}

	public String getLabel() {
		return label;
	}
	
	public BubbleShape getShape() {
		return shape;
	}
	
	public boolean hasTail() {
		return tail != null;
	}
	
	public BubbleTail getTail() {
		return tail;
	}
	
	/**
	 * Example: OVAL with filled true and NEEDLE gives OVAL; OVAL with filled false or with no tail
	 * gives null, and RECT_ROUND never matches.
	 */
	public static BubbleType forShape(BubbleShape shape, boolean filled, BubbleTail tail) {
		// find the corresponding bubble type
		switch (shape) {
			case NONE:
				if (filled && (tail == null)) return NONE;
				break;
			case RECT:
				// RECT matches only when unfilled, while every other preset needs filled to be
				// true.
				if (!filled && (tail == null)) return RECT;
				break;
			case RECT_ROUND:
				break;
			case OVAL:
				if (filled && (tail == BubbleTail.NEEDLE)) return OVAL;
				break;
			case OVAL_SPIKE:
				if (filled && (tail == null)) return OVAL_SPIKE;
				break;
			case OVAL_CLOUD:
				if (filled && (tail == BubbleTail.BUBBLE)) return OVAL_CLOUD;
				break;
			default:
				// Each of the six shapes has a case, so this branch is reached only for a shape
				// constant added without one.
				throw new RuntimeBootException("Blob not implemented: " + shape);
		}
		
		// none found!
		return null;
	}
	
	public String localize(Locale locale) {
		return Messages.translateIn(locale, label);
	}

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
	
}
