package com.elvovex.lib.bidi;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.text.bidi.ArabicShaper;

/**
 * The bidirectional category of a text character.
 */
enum BidiCategory {

	/** U+202A, 202D, 2066: start left to right bidi */
	BIDI_PUT_L2R(TextDirection.L2R),

	/** U+202B, 202E, 2067: start right to left bidi */
	BIDI_PUT_R2L(TextDirection.R2L),

	/** U+202C, 2069: end bidi */
	BIDI_POP(null),

	/** Text A-z */
	TEXT_ABC_L2R(TextDirection.L2R),

	/** Arabic and Hebrew text */
	TEXT_ABC_R2L(TextDirection.R2L),

	/** Text 0-9 */
	TEXT_NUM(null),

	/** Other text, neutral */
	TEXT(null),

	/** Icons: special characters that are not part of text content. They are interpreted neutral. */
	ICON(null),

	/** Not rendered, neutral */
	NONE(null);

	/** Direction in which numbers are laid out. */
	public static final TextDirection DEFAULT_DIRECTION = TextDirection.L2R;

	/** The direction a character of this category imposes, or null for neutral. */
	private final TextDirection direction;

	private BidiCategory(TextDirection direction) {
		this.direction = direction;
	}

	/** Returns the implied direction or null if neutral. */
	public TextDirection getDirection() {
		return direction;
	}

	/**
	 * The direction of a text flow: the popular flows are always left to right (popular) or right
	 * to left (popular opposite); the natural and centred flows follow the language of the default
	 * locale (Arabic, Persian, Urdu, Hebrew and Yiddish run right to left), natural opposite the
	 * inverse. A null flow is the language direction.
	 */
	static TextDirection fromFlow(KerningMode flow) {
		if (flow != null) {
			switch (flow) {
				case NATURAL:
				case CENTRED:
					return fromFlow(null);
				case NATURAL_OPPOSITE:
					return fromFlow(null) == TextDirection.L2R ? TextDirection.R2L : TextDirection.L2R;
				case POPULAR:
					return TextDirection.L2R;
				case POPULAR_OPPOSITE:
					return TextDirection.R2L;
				default:
					throw new RuntimeBootException("Flow not implemented: " + flow);
			}
		} else {
			Language language = Locale.getDefault().getLanguage();
			if (language == null) {
				return TextDirection.L2R;
			}
			switch (language) {
				case AR:
				case FA:
				case UR:
				case HE:
				case YI:
					return TextDirection.R2L;
				default:
					return TextDirection.L2R;
			}
		}
	}

	/**
	 * The direction of the first character that has one (embedding marks included); the direction
	 * of the flow if there is none.
	 */
	static TextDirection detectDirection(CharSequence text, KerningMode flow) {
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				TextDirection direction = fromChar(text.charAt(i)).getDirection();
				if (direction != null) {
					return direction;
				}
			}
		}
		return fromFlow(flow);
	}

	/** Returns the category of the character. */
	public static BidiCategory fromChar(char c) {
		switch (c) {
			case 0x0 : // null
			case 0x8 : // backspace
			case 0x9 : // \t
			case 0xA : // \n
			case 0xC : // \f
			case 0xD : // \r
			case 0x20 : // space
			case 0x200B : // (zero-width space)
			// 0xFFFF is the largest char value and is treated as unrendered.
			case 0xFFFF : // null-ish
				return NONE;

			// punctuation, currency and other neutral text
			case '!': case '"': case '#': case '$': case '&': case '\'': case '(': case ')': case '*':
			case ',': case '-': case '.': case '/': case ':': case ';': case '<': case '>': case '?':
			case '@': case '[': case '\\': case ']': case '^': case '_': case '`': case '{': case '|':
			case '}': case '~':
			case '\u00a0': case '\u00a2': case '\u00a3': case '\u00a5': case '\u00a9': case '\u00ae':
			case '\u00b0': case '\u00b6': case '\u00b7': case '\u033a':
			case '\u2009': case '\u200a': case '\u200d': case '\u201c': case '\u201d': case '\u2026':
			case '\u2042': case '\u20a9': case '\u20ac': case '\u2120': case '\u2122':
			case '\u2300': case '\u2318': case '\u2325': case '\u2370': case '\u240d': case '\u2423':
			case '\u2424':
				return TEXT;

			// digits and number related symbols
			case '%': case '+':
			// Digits and arithmetic signs are neutral but grouped so the resolver can lay number runs
			// out left to right inside R2L text.
			case '0': case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9':
			case '=':
			case '\u00b1': case '\u00b2': case '\u00b3': case '\u00b9': case '\u00bc': case '\u00bd':
			case '\u00d7': case '\u00f7':
			// Arabic-script digits are TEXT_NUM, not R2L text, so they also resolve as L2R numbers.
			case '\u0660': case '\u0661': case '\u0662': case '\u0663': case '\u0664':
			case '\u0665': case '\u0666': case '\u0667': case '\u0668': case '\u0669': // Eastern Arabic-Indic digits
			case '\u06f0': case '\u06f1': case '\u06f2': case '\u06f3': case '\u06f4':
			case '\u06f5': case '\u06f6': case '\u06f7': case '\u06f8': case '\u06f9': // Extended Arabic-Indic digits
			case '\u2030': case '\u2031':
			case '\u2070': case '\u2074': case '\u2075': case '\u2076': case '\u2077': case '\u2078': case '\u2079':
			case '\u207a': case '\u207b':
			case '\u2080': case '\u2081': case '\u2082': case '\u2083': case '\u2084':
			case '\u2085': case '\u2086': case '\u2087': case '\u2088': case '\u2089':
			case '\u208a': case '\u208b':
			case '\u2205': case '\u2212': case '\u2218': case '\u2219': case '\u221e': case '\u2248':
			case '\u2264': case '\u2265':
				return TEXT_NUM;

			// Marks such as U+061C and U+200F are strong R2L, so they alone can set a text's direction.
			case 0x061C : // RTL CHARACTER
			case 0x200F : // RTL CHARACTER
				return TEXT_ABC_R2L;
			case 0x200E : // LTR CHARACTER
				return TEXT_ABC_L2R;

			// icons
			case '\u2022':
			case '\u2190': case '\u2191': case '\u2192': case '\u2193':
			case '\u21a9': case '\u21af': case '\u21ba': case '\u21bb':
			case '\u22c6':
			case '\u2328': case '\u2341': case '\u2343': case '\u2344': case '\u2347': case '\u2348':
			case '\u234c': case '\u2350': case '\u2353': case '\u2357': case '\u235f':
			case '\u25a0': case '\u25a1': case '\u25b2': case '\u25b3': case '\u25ba': case '\u25bb':
			case '\u25bc': case '\u25bd': case '\u25c4': case '\u25c5': case '\u25c6': case '\u25c7':
			case '\u25cb': case '\u25cf': case '\u25d1': case '\u25d4': case '\u25d5': case '\u25e6':
			case '\u2605': case '\u2606': case '\u2610': case '\u2611': case '\u2612':
			case '\u2620': case '\u2622': case '\u2623': case '\u262e': case '\u262f':
			case '\u2639': case '\u263a': case '\u2640': case '\u2642': case '\u2661':
			case '\u266a': case '\u266b':
			case '\u2706': case '\u2708': case '\u2709':
			case '\u2713': case '\u2714': case '\u2715': case '\u2716': case '\u2717': case '\u2718':
			case '\u272a': case '\u2764': case '\u27b2':
				return ICON;

			// Embedding and override openers both map here; the resolver treats them alike.
			case 0x202A : // LEFT START CHARACTER
			case 0x202D : // LEFT START CHARACTER 
			case 0x2066 : // LEFT START CHARACTER
					return BIDI_PUT_L2R;

			case 0x202B : // RIGHT START CHARACTER 
			case 0x202E : // RIGHT START CHARACTER 
			case 0x2067 : // RIGHT START CHARACTER 
					return BIDI_PUT_R2L;

			case 0x202C : // OUT CHARACTER
			case 0x2069 : // OUT CHARACTER
				return BIDI_POP;

			// chess icons
			case 0x2654 : // ♔
			case 0x2655 : // ♕ 
			case 0x2656 : // ♖ 
			case 0x2657 : // ♗ 
			case 0x2658 : // ♘ 
			case 0x2659 : // ♙ 
			case 0x265A : // ♚ 
			case 0x265B : // ♛ 
			case 0x265C : // ♜ 
			case 0x265D : // ♝ 
			case 0x265E : // ♞ 
			case 0x265F : // ♟
				return TEXT_ABC_L2R;

			// Any unlisted character that is not a symbol, Arabic or Hebrew counts as strong L2R, so
			// unknown scripts default to left to right.
			default:
				// Miscellaneous Symbols (U+2600..26FF) and Dingbats (U+2700..27BF) are icons.
				if (c >= 0x2600 && c <= 0x27BF) return ICON;

				if (ArabicShaper.isArabic(c) || HebrewChars.isHebrew(c)) return TEXT_ABC_R2L;

				return TEXT_ABC_L2R;  // Natural readable
		}
	}

}
