package com.elvovex.lib.text.decoration;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.progress.clock.Clock;
import com.elvovex.lib.ui.text.display.builder.DefaultRenderLevel;
import com.elvovex.lib.ui.text.display.builder.RenderLevel;
import com.elvovex.lib.core.text.progress.animation.Spinner;
import com.elvovex.lib.markup.DecoCodec;
import com.elvovex.lib.markup.StyleBuilder;
import com.elvovex.lib.markup.StyledStringBuilder;
import com.elvovex.lib.markup.StyledSequence;

/** Helpers to parse, render and write decorated text markup. */
public final class MarkupText {
	
	/** Decorates the specified markup string. */
	public static CharSequence decorate(String minimarkup, IconLookup lookup, DecorationHandler display) {
		return MarkupDecoder.decode(minimarkup, lookup, display);
	}
	
	/** Parses the minimarkup notation in standard level. Other levels exist.
	 */
	public static StyledSequence parseStandard(String minimarkup) {
		// A null input yields null rather than an empty StyledSequence; callers must handle both.
		if (minimarkup != null) {
			// The builder is presized to the markup length, the usual upper bound since markup is
			// removed while parsing.
			StyledStringBuilder decoded = new StyledStringBuilder(minimarkup.length());
			decoded.append(minimarkup, new StyleBuilder().standard());
			return decoded;
		} else {
			return null;
		}
	}

	/** Parses the minimarkup notation in alternate level. Other levels exist.
	 */
	public static StyledSequence parseAlternate(String minimarkup) { 
		if (minimarkup != null) {
			StyledStringBuilder decoded = new StyledStringBuilder(minimarkup.length());
			decoded.append(minimarkup, new StyleBuilder().alternate());
			return decoded;
		} else {
			return null;
		}
	}

	/** Parses the minimarkup notation in compact level. Other levels exist.
	 */
	public static StyledSequence parseCompact(String minimarkup) { 
		if (minimarkup != null) {
			StyledStringBuilder decoded = new StyledStringBuilder(minimarkup.length());
			decoded.append(minimarkup, new StyleBuilder().compact());
			return decoded;
		} else {
			return null;
		}
	}

	/** Parses the minimarkup notation in the specified level.
	 */
	public static StyledSequence parseWithLevel(String minimarkup, int level) {
		if (minimarkup != null) {
			StyledStringBuilder decoded = new StyledStringBuilder(minimarkup.length());
			decoded.append(minimarkup, new StyleBuilder().level(level));
			return decoded;
		} else {
			return null;
		}
		
	}
	
	/** Creates a text view for the specified CharSequence with a timeout of 2500 ms.
	 */
	public static Clock render(CharSequence sequence) {
		// 2500 ms is the default build timeout; pass another value through renderWithTimeout.
		return renderWithTimeout(sequence, 2500);
	}

	/** Creates a text view for the specified CharSequence with the given timeout.
	 */
	public static Clock renderWithTimeout(CharSequence sequence, long d) {
		return new Spinner(DefaultRenderLevel.create()).text(sequence).buildWithTimeout(d);
	}
	
	/** Creates a text view for the specified CharSequence with level -1.
	 */
	public static Clock renderUnlimited(CharSequence sequence) {
		// Level -1 is passed straight to RenderLevel.of; its meaning is defined there.
		return renderWithLevel(sequence, -1);
	}		

	/** Creates a text view for the specified CharSequence in the given decoration level.
	 * The default timeout is 2500 ms.
	 */
	public static Clock renderWithLevel(CharSequence sequence, int level) {
		return renderWithLevelAndTimeout(sequence, level, 2500);
	}
	
	/** Creates a text view for the specified CharSequence in the given decoration level and with the given timeout (in millis).
	 */
	public static Clock renderWithLevelAndTimeout(CharSequence sequence, int level, long d) {
		return new Spinner(RenderLevel.of(level)).text(sequence).buildWithTimeout(d);
	}

	// Helpers to write markup: //
	
	/* BOLD markup: */
	public static String bold(String content) {
		return "{BOLD}"+content+"{/BOLD}";
	}

	/* TINT markup: */
	public static String tint(String content, int abgrForeground) {
		return "{TINT:"+ArgbColors.toHex(abgrForeground)+"}"+content+"{/TINT}";
	}

	/* FILL markup: */
	public static String fill(String content, int abgrForeground) {
		return "{FILL:"+ArgbColors.toHex(abgrForeground)+"}"+content+"{/FILL}";
	}

	/* WINK markup: */
	public static String wink(String content, int abgrForegroundA, long millis) {
		// Colour and duration share one tag argument, split by the codec separator, so the
		// separator cannot appear in either value.
		return "{WINK:"+ArgbColors.toHex(abgrForegroundA)+String.valueOf(DecoCodec.DECO.separator())+millis+"}"+content+"{/WINK}";
	}

	/* WIPE markup: */
	public static String wipe(String content) {
		return "{WIPE}"+content+"{/WIPE}";
	}

	/* LOOP markup: */
	public static String loop(String[] parts) {
		return loopWithDuration(parts, 100);
	}
	public static String loopWithDuration(String[] parts, long millis) {
		// Capacity estimate assumes every part is about as long as the first; an empty array
		// throws here because parts[0] is read. Example: three parts of length 4 give 11 + 3*5 =
		// 26.
		StringBuilder str = new StringBuilder(11+parts.length*(1+parts[0].length()));
		str.append("{LOOP:");
		str.append(millis);
		// Each part is escaped so separator characters inside it do not split it into extra
		// frames.
		for (int i = 0; i < parts.length; i++) {
			str.append(DecoCodec.DECO.separator());
			str.append(DecoCodec.DECO.escape(parts[i]));
		}
		str.append('}');
		return str.toString();
	}

	/** LINK markup: */
	public static String link(String content) {
		// The visible text doubles as the link command.
		return linkTo(content, content);
	}
	public static String linkTo(String command, String content) {
		// Only the command is escaped; the content is inserted verbatim and may hold further
		// markup.
		return "{LINK:"+DecoCodec.DECO.escape(command)+"}"+content+"{/LINK}";
	}

	// Links e-mail addresses that are not inside a link yet:
	public static String autoLinkMail(String content) {
		try {
			
			// search for email addresses:
			int i = 0;
			// After each replacement i moves past the inserted hotlink, so the same address is
			// never linked twice.
			while ((i = content.indexOf("@", i)) >= 0) {
				
				// search for the end of the link:
				int j = content.indexOf('.', i);
				int k = StringUtil2.indexOfAny(content, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n", i);
				// An address needs a character directly before '@' other than space or newline,
				// and a '.' before the next whitespace; otherwise the scan advances one character.
				if (i >= 1 && content.charAt(i-1) != ' ' && content.charAt(i-1) != '\n' && j >= 0 && (k < 0 || k > j)) {
					
					// is already a link?
					int iLink = content.lastIndexOf("{LINK:", i);
					int jLink = iLink >= 0 ? content.indexOf("{/LINK}", iLink) : -1;

					// A "{LINK:" tag that is not closed before this '@' still
					// encloses it, so the search jumps to the closing tag.
					if (iLink >= 0 && (jLink < 0 || jLink > i)) {
						// link already, jump ahead to make next search:
						i = content.indexOf("{/LINK}", i);
						if (i < 0) {
							i = content.length();
						}
					} else {

						// a new hotlink...
						int iLinkStart = StringUtil2.lastIndexOfAny(content, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n", i);
						if (iLinkStart < 0) {
							iLinkStart = 0;
						} else {
							iLinkStart++; 
						}
	
						// special treatment for tags at beginning:
						int iTag = content.lastIndexOf('}', i);
						// A closing brace between the word start and '@' means a tag precedes the
						// address; the link begins after it.
						if (iTag > iLinkStart) {
							iLinkStart = iTag + 1;
						}
						
						int iLinkEnd = StringUtil2.indexOfAny(content, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n", i);
						if (iLinkEnd < 0) {
							iLinkEnd = content.length();
						}
						// check for a tag start: (remove detected part of the link)
						iTag = content.indexOf("{", iLinkStart);
						if (iTag >= 0 && iTag < iLinkEnd) {
							iLinkEnd = iTag;
						}
						
						// check for a misinterpreted punctuation: 
						if (iLinkEnd-1 >= 0 && (content.charAt(iLinkEnd-1) == '\n' || content.charAt(iLinkEnd-1) == '.' || content.charAt(iLinkEnd-1) == '!' || content.charAt(iLinkEnd-1) == '?' || content.charAt(iLinkEnd-1) == ',' || content.charAt(iLinkEnd-1) == ':' || content.charAt(iLinkEnd-1) == ';')) {
							iLinkEnd--;
						}
						
						// make the hotlink:
						String link = content.substring(iLinkStart, iLinkEnd);
						String hotlink = linkTo("mailto:" + link, link);
	
						// insert in string:
						content = content.substring(0, iLinkStart) + hotlink + content.substring(iLinkEnd);
						
						i = iLinkStart + hotlink.length();
					}
				} else {
					i++;
				}
			}
		} catch (Exception ex) {		
	        Log.warn("StringDecorated: error formatting mail \""+content+"\".", ex);
		}

		return content;
	}

	public static String convertBasic(String content) {
		return DecoCodec.stripUnderline(content);
	}

	public static String convertExtended(String content) {
		return DecoCodec.toBBCode(content);
	}

	public static String convertFull(String content) {
		return DecoCodec.toHtml(content);
	}

	public static String toPlainText(String content) {
		// Decoding drops the markup and keeps only the characters; null passes through unchanged.
		if (content != null) {
			CharSequence decorated = MarkupDecoder.decode(content);
			content = decorated.toString();
		}
		return content;
	}
	
	// ESCAPE: //

	/** Escapes the specified text for use inside a markup tag.
	 */
	public static String escapeLink(String url) {
		return DecoCodec.DECO.escape(url);
	}
	
}
