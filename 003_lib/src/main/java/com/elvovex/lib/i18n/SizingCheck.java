package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.e.text.CircleFont;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextRenderer;

/**
 * Checks whether a text fits within the lines allowed by a sizing tag and logs when it does not.
 */
public final class SizingCheck {

	public static boolean fits(String sizingTag, String text) {
		return fits(parseSizing(sizingTag), text);
	}
	
	public static boolean fits(Sizing sizing, String text) {
		return fits(sizing, text, ViewFactory.getCurrentSurface());
	}
	
	public static boolean fits(Sizing sizing, String text, TextRenderer font) {
		// Null text or no renderer counts as not fitting, while a missing sizing counts as always
		// fitting.
		if ((text == null) || (font == null)) return false;
		if (sizing == null) return true;

		// calculate number of lines required
		TextRenderer working = ScaledTextRenderer.fitWidth(font, sizing.pixels);
		// Oval areas wrap inside a circle, so fewer characters fit per line than in a rectangle.
		if (sizing.oval) working = new CircleFont(working);
		int lines = working.lineCount(text, sizing.width);

		// fits?
		if (lines <= sizing.height) {
			return true;
		} else {
			// warning!
			Log.warn("Sizing: text \"" + text + "\" too long for sizing \"" + sizing + "\".");
			return false;
		}
	}

	/** Get the sizing tag in the given text. */
	public static Sizing parseSizing(final String text) {
		if (text == null) return null;
		// The sizing tag sits in the key part before "[i18n]: ", so a "|i18ns-" inside the message
		// text itself is never read.
		int index = text.indexOf("[i18n]: ");
		if (index < 0) {
			// no translation, look for the sizing tag directly
			index = text.indexOf("|i18ns-");
			if (index < 0) {
				return null;
			} else {
				// Everything from the tag to the end is handed to Sizing.parse, which reads only
				// the first four dash-separated fields.
				String sizingTag = text.substring(index);
				return Sizing.parse(sizingTag);
			}
		} else {
			// parse for tag before translation
			return parseSizing(text.substring(0, index));
		}
	}

	/** Get the text with the given sizing applied. */
	public static String applySizing(final String text, final Sizing sizing) {
		if (text == null) return null;

		// locate signature
		int index = text.indexOf("[i18n]: ");
		// Without the "[i18n]: " signature the text is returned as is, even when a sizing is
		// given.
		if (index >= 0) {
			String head = text.substring(0, index);
			String tail = text.substring(index);
			
			// remove old sizing (if present)
			int oldIndex = head.indexOf("|i18ns-");
			if (oldIndex >= 0) {
				// Everything from the old tag up to the signature is dropped, so the tag has to be
				// the last part of the head.
				head = head.substring(0, oldIndex);
			}

			// add new sizing (if any)
			if (sizing != null) {
				head += sizing.encode();
			}
			
			// append back to translation (if avail)
			return head + tail;
			
		} else {
			// simplify
			return text;
		}
	}
	
}
