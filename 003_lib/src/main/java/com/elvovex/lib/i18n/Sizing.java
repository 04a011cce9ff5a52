package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.array.ArrayUtil;

/** Sizing hint for a text: width, maximum number of lines,
 * oval or rectangular area and font size in pixels.
 */
public final class Sizing {

	/**
	 * Width in the units lineCount measures; height is the number of lines allowed.
	 */
	int width;
	int height;
	boolean oval;
	/**
	 * Font size in pixels that the renderer is scaled to.
	 */
	int pixels;

	private Sizing() {}

	public static Sizing create(int width, int height, boolean oval, int pixels) {
		Sizing sizing = new Sizing();
		sizing.width = width;
		sizing.height = height;
		sizing.oval = oval;
		sizing.pixels = pixels;
		return sizing;
	}

	/** Turn a |i18ns-WxH-shape-Npx coded tag into a sizing object. */
	public static Sizing parse(String text) {
		// Any malformed tag is logged and gives null rather than throwing, so callers treat it as
		// having no sizing.
		try {
			// format: |i18ns-4x2-rect-15px
			String line[] = StringUtil2.splitChar(text, '-');
			// For "|i18ns-4x2-rect-15px" this gives width 4 and height 2; any shape other than
			// "oval" means rectangular.
			String size[] = StringUtil2.split(line[1], "x");
			// The pixel field keeps its "px" suffix, so it is read with ArrayUtil.parseInt rather
			// than Integer.parseInt.
			return create(Integer.parseInt(size[0]), Integer.parseInt(size[1]), "oval".equalsIgnoreCase(line[2]), ArrayUtil.parseInt(line[3]));
		} catch (Exception e) {
			Log.error("Error parsing the sizing information for \"" + text + "\".");
			return null;
		}
	}

	/** Generates a |i18ns-WxH-shape-Npx coded tag. */
	public String encode() {
		// format: |i18ns-4x2-rect-15px
		return "|i18ns-" + width + "x" + height + "-" + (oval ? "oval" : "rect") + "-" + pixels + "px";
	}

	/**
	 * Built from the same four fields equals compares, so equal sizings hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + width;
		result = prime * result + height;
		result = prime * result + (oval ? 1 : 0);
		result = prime * result + pixels;
		return result;
	}

	@Override
    public boolean equals(Object obj) {
		if (obj instanceof Sizing) {
			Sizing sizing = (Sizing)obj;
			return ((sizing.width == width) && (sizing.height == height) && (sizing.oval == oval) && (sizing.pixels == pixels));
		} else return false;
    }

	@Override
	public String toString() {
		return encode();
	}
	
}
