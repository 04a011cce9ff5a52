package com.elvovex.lib.a.e.text;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.SpaceWidth;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.markup.StyledStringBuilder;
import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Class for text justification.
 */
public final class Justify {

	/**
	 * The ellipsis char ('\u2026') as string.
	 * @see {@link Justify#ellipsize(TextRenderer, CharSequence, int)}
	 */
	private static final String ELLIPSIS = String.valueOf('\u2026');


	/**
	 * Mark unsupported chars on the default font.
	 */
	public static String markUnsupportedOnDefaultFont(String text) {
		// Returns the text unchanged when there is no view factory or normal font.
		if (text != null) {
			ViewFactory factory = ViewFactory.getInstance();
			if (factory != null) {
				TextRenderer font = factory.getNormalFont();
				if (font != null) {
					return markUnsupported(text, font);
				}
			}
		}

		// something's missing, no marking
		return text;
	}

	/**
	 * Mark characters that are not supported by the given font.
	 */
	public static String markUnsupported(String text, TextRenderer font) {
		if (text == null) {
			return null;
		}

		// Built only once the first missing glyph is found, so text with all glyphs is returned as
		// the same instance.
		String replaced = null;
		int length = text.length();
		for (int i = 0; i < length; i++) {
			char ch = text.charAt(i);

			if (!font.hasGlyph(ch)) {
				if (replaced == null) {
					replaced = text.substring(0, i);
				}
				replaced = replaced + '\u2423'; // open box symbol
			} else {
				if (replaced != null) {
					replaced = replaced + ch;
				}
			}
		}

		return replaced != null ? replaced : text;
	}

	
	/**
	 * Shortens the given character sequence by replacing the last characters with a suffix to symbolize
	 * abbreviation. The result will then fit into the maximum possible width.
	 * @see {@link Justify#ELLIPSIS}
	 */
	public static CharSequence ellipsize(TextRenderer font, CharSequence text, int maxWidth) {
		return ellipsizeWith(font, text, maxWidth, ELLIPSIS);
	}

	/**
	 * Shortens the given character sequence by replacing the last characters with a suffix to symbolize
	 * abbreviation. The result will then fit into the maximum possible width.
	 * @see {@link Justify#ELLIPSIS}
	 * @see {@link Justify#ellipsize(TextRenderer, CharSequence, int)}
	 */
	public static CharSequence ellipsizeWith(TextRenderer font, CharSequence text, int maxWidth, String suffix) {
		if (text == null)
			return null;
		
		int breakIndex = font.breakIndex(text, 0, text.length(), maxWidth);
		if (breakIndex == text.length()) {
			// no ellipsize is necessary! 
			return text;
		}

		// room is reserved for the ellipsis symbol; a custom suffix might not fit as expected
		int ellipsizeWidth = maxWidth - font.widthOf(ELLIPSIS);
		int ellipsizeIndex = font.breakIndex(text, 0, text.length(), ellipsizeWidth);

		if (ellipsizeIndex > 0) {
			if (text instanceof StyledSequence) {
				return ((StyledSequence) text).slice(0, ellipsizeIndex).concat(suffix);
			} else {
				return text.subSequence(0, ellipsizeIndex) + suffix;
			}
		}

		// Empty when not even one character fits next to the ellipsis.
		return "";
	}

	// Justify using SPACE characters
	
	/**
	 * Normalizes the given text without a font: spaces are replaced by FIG SPACE (U+2007).
	 */
	public static CharSequence normalizeText(CharSequence text) {
		return (CharSequence) justifyText(text, null).getFirst();
	}

	/**
	 * Justifies plain text: with a font every character is padded with spaces up to the widest glyph of
	 * the text and spaces are replaced by a space of that width. Returns the resulting text and the number
	 * of characters written per source character (null without font). Without a font, spaces are only
	 * replaced by FIG SPACE (U+2007). Text that is not plain is returned as is.
	 */
	public static Pair justifyText(CharSequence text, TextRenderer font) {
		if (text == null) {
			return null;
		}

		// Only plain text is justified; otherwise the text comes back with a null array.
		boolean phrase = StringUtil2.isPlain(text);

		if (phrase) {
			// we do justification
			int maxWidth = measure(font, text);

			StyledStringBuilder buf = new StyledStringBuilder(text.length());

			// number of characters written for each source character
			byte[] widthAt = font != null ? new byte[text.length()] : null;
			
			for (int i = 0; i < text.length(); i++) {
				// pre-read variables...
				Style style = text instanceof StyledSequence ? ((StyledSequence) text).styleAt(i) : null;
				char ch = text.charAt(i);
				
				if (ch == ' ') {
					if (font != null) {
						// add variable white space for blank space...
					    buf.append(SpaceWidth.spaceOfWidth(maxWidth), style);
					    widthAt[i] = 1;
					} else {
						buf.append('\u2007', style); // figure space
					}
				} else {
					if (font != null) {
						widthAt[i] = padChar(font, maxWidth, buf, ch, style);
					} else {
						buf.append(ch, style);
					}
				}
			}

			return new Pair(buf, widthAt);
		} else {
			// we don't do justification; return as is
			return new Pair(text, null);
		}
	}


	/**
	 * Normalizes the given texts without a font: spaces are replaced by FIG SPACE (U+2007).
	 */
	public static CharSequence[] normalizeTexts(CharSequence[] texts) {
		return justifyTexts(texts, null);
	}

	/**
	 * Justifies plain texts: with a font every character is padded with spaces up to the widest glyph of
	 * all texts, spaces are replaced by a space of that width and all lines are filled up to the same
	 * length. Without a font, spaces are only replaced by FIG SPACE (U+2007). Texts that are not plain
	 * are returned as is.
	 */
	public static CharSequence[] justifyTexts(CharSequence[] texts, TextRenderer font) {
		if (texts == null) {
			return null;
		}
		if (texts.length <= 0) {
			return texts;
		}
		
		// Only the first text decides whether all texts are justified.
		boolean phrase = StringUtil2.isPlain(texts[0]);

		if (phrase) {
			// we do justification
			
			int maxLen = 0;
			// All lines share one cell width so columns line up across lines.
			int maxWidth = maxWidth(font, texts);

			StyledStringBuilder[] buf = new StyledStringBuilder[texts.length];
			for (int line = 0; line < texts.length; line++) {
				CharSequence text = texts[line];

				buf[line] = new StyledStringBuilder(text.length());

				for (int i = 0; i < text.length(); i++) {
					// pre-read variables...
					Style style = text instanceof StyledSequence ? ((StyledSequence) text).styleAt(i) : null;
					char ch = text.charAt(i);
					
					if (ch == ' ') {
						if (font != null) {
							// add variable white space for blank space...
						    buf[line].append(SpaceWidth.spaceOfWidth(maxWidth), style);
						} else {
							buf[line].append('\u2007', style); // figure space
						}
					} else {
						if (font != null) {
							padChar(font, maxWidth, buf[line], ch, style);
						} else {
							buf[line].append(ch, style);
						}
					}
				}

				// track the longest line
				maxLen = MathUtil.max(maxLen, buf[line].length());
			}
			// Zero width joiners equalise char counts without changing the visible width.
			if (font != null) {
				for (int line = 0; line < buf.length; line++) {
					while (buf[line].length() < maxLen) {
						// fill up with zero width joiners so all lines have the same length
						buf[line].append('\u200d');
					}
				}
			}

			return buf;
		} else {
			// we don't do justification; return as is
			return texts;
		}
	}

	/**
	 * Centres the char in a cell of maxWidth, with the extra pixel going after it; e.g. spare
	 * width 5 gives 2 before and 3 after. Returns the number of chars appended.
	 */
	private static byte padChar(TextRenderer font, int maxWidth, StyledStringBuilder buf, char ch, Style style) {
		// find amount of blanks....
		byte am = 0;
		// The +1 undoes the -1 from measure before dividing by the scale.
		int spaceWidth = ((maxWidth + 1) / StringUtil.BASE_SCALE - font.widthOf(ch)); // <- round to higher integer space
		int preWidth = spaceWidth / 2; // <- round to lower integer space
		if (preWidth > 0) {
			buf.append(SpaceWidth.spaceOfWidth(preWidth * StringUtil.BASE_SCALE));
			am++;
		}
		buf.append(ch, style);
		am++;
		int postWidth = spaceWidth - preWidth; // <- incl. remaining fraction...
		if (postWidth > 0) {
			buf.append(SpaceWidth.spaceOfWidth(postWidth * StringUtil.BASE_SCALE));
			am++;
		}
		return am;
	}

	private static int maxWidth(TextRenderer font, CharSequence[] texts) {
		int maxWidth = 0;
		if (font != null) {
			// finding longest line
			for (int i = 0; i < texts.length; i++) {
				maxWidth = MathUtil.max(maxWidth, measure(font, texts[i]));
			}
		}
		return maxWidth;
	}

	private static int measure(TextRenderer font, CharSequence text) {
		// widest glyph of the text in scaled units, minus one
		int maxWidth = 0;
		if (font != null) {
			for (int i = 0; i < text.length(); i++) {
				// The -1 keeps an exact multiple of BASE_SCALE from rounding up in padChar.
				maxWidth = MathUtil.max(maxWidth, font.widthOf(text.charAt(i)) * StringUtil.BASE_SCALE - 1);
			}
		}
		return maxWidth;
	}
	
}
