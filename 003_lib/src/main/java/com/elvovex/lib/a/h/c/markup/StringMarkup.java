package com.elvovex.lib.a.h.c.markup;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.core.text.progress.animation.Spinner;
import com.elvovex.lib.markup.StyleBuilder;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.markup.StyledStringBuilder;
import com.elvovex.lib.markup.TagMarkup;
import com.elvovex.lib.progress.animation.RichText;
import com.elvovex.lib.progress.clock.Clock;
import com.elvovex.lib.text.StringUtil2;

/** Helpers to parse, animate and write decorated text markup. */
public final class StringMarkup {

	/** Decorates the specified markup string. */
	public static CharSequence format(String markup, IconResolver resolver, Linker linker) {
		return StringParser.parseWith(markup, resolver, linker);
	}

	/** Styles the whole text superscript. */
	public static StyledSequence styledSuperscript(String text) {
		// A null input yields null rather than an empty sequence; callers must handle both.
		if (text != null) {
			return new StyledStringBuilder(text.length()).append(text, new StyleBuilder().superscript());
		} else {
			return null;
		}
	}

	/** Styles the whole text bold. */
	public static StyledSequence styledBold(String text) {
		if (text != null) {
			return new StyledStringBuilder(text.length()).append(text, new StyleBuilder().bold());
		} else {
			return null;
		}
	}

	/** Strikes the whole text through. */
	public static StyledSequence styledStrike(String text) {
		if (text != null) {
			return new StyledStringBuilder(text.length()).append(text, new StyleBuilder().strike());
		} else {
			return null;
		}
	}

	/** Tints the whole text with the given ARGB color. */
	public static StyledSequence styledColored(String text, int argb) {
		if (text != null) {
			return new StyledStringBuilder(text.length()).append(text, new StyleBuilder().withColor(argb));
		} else {
			return null;
		}
	}

	/** The text without any style. */
	public static StyledSequence unstyled(String text) {
		if (text != null) {
			return new StyledStringBuilder(text.length()).append(text, null);
		} else {
			return null;
		}
	}

	/** Decodes the markup into a clock that shows the text steadily (one frame); only animated markup in it moves. */
	public static Clock decorate(CharSequence sequence) {
		return new Spinner().frames(new CharSequence[] { StringParser.parse(sequence.toString()) }, false);
	}

	/** Rolls the text as it is (markup is not decoded), pausing 2500 ms between the runs. */
	public static Clock decorateIndefinite(CharSequence sequence) {
		return new RichText().setText(sequence).setPadding(2500);
	}

	/** Shows the sequences one after another, each for the given time in milliseconds. */
	public static Clock decorateAll(CharSequence[] sequences, long millis) {
		return new Spinner().withInterval(millis).frames(sequences);
	}

	// Helpers to write markup: //

	/* BOLD markup: */
	public static String bold(String content) {
		return "{BOLD}"+content+"{/BOLD}";
	}

	/* LINE markup (underline): */
	public static String line(String content) {
		return "{LINE}"+content+"{/LINE}";
	}

	/* TINT markup: */
	public static String tint(String content, int argbForeground) {
		return "{TINT:"+ArgbColors.toHexString(argbForeground)+"}"+content+"{/TINT}";
	}

	/* FILL markup: */
	public static String fill(String content, int argbBackground) {
		return "{FILL:"+ArgbColors.toHexString(argbBackground)+"}"+content+"{/FILL}";
	}

	/* MONO markup: */
	public static String mono(String content) {
		return "{MONO}"+content+"{/MONO}";
	}

	/* CODE markup: */
	public static String code(String content) {
		return "{CODE}"+content+"{/CODE}";
	}

	/* WINK markup, blinking with the default period: */
	public static String wink(String content, int argb) {
		return "{WINK:"+ArgbColors.toHexString(argb)+"}"+content+"{/WINK}";
	}

	/* WINK markup: */
	public static String winkTimed(String content, int argb, long millis) {
		// Colour and period share one tag argument, split by the codec separator.
		return "{WINK:"+ArgbColors.toHexString(argb)+String.valueOf(TagMarkup.DECO.getEndChar())+millis+"}"+content+"{/WINK}";
	}

	/* WIPE markup: */
	public static String wipe(String content) {
		return "{WIPE}"+content+"{/WIPE}";
	}

	/** Converts markup to plain text, {LINE} spans in upper case. */
	public static String stripUnderline(String content) {
		return TagMarkup.stripUnderline(content);
	}

	/** Converts markup to BB-code. */
	public static String toBBCode(String content) {
		return TagMarkup.toBBCode(content);
	}

	/** Converts markup to HTML. */
	public static String toHtml(String content) {
		return TagMarkup.toHtml(content);
	}

	/** Decodes the markup and keeps only the characters; null passes through unchanged. */
	public static String toPlainText(String content) {
		if (content != null) {
			CharSequence decorated = StringParser.parse(content);
			content = decorated.toString();
		}
		return content;
	}

	/** Escapes the specified text for use inside a markup tag. */
	public static String escape(String text) {
		return TagMarkup.DECO.escape(text);
	}

	/* LOOP markup: */
	public static String loop(String[] parts) {
		return loopWithDelay(parts, 100);
	}

	public static String loopWithDelay(String[] parts, long millis) {
		// Capacity estimate assumes every part is about as long as the first; an empty array
		// throws here because parts[0] is read.
		StringBuilder str = new StringBuilder(11+parts.length*(1+parts[0].length()));
		str.append("{LOOP:");
		str.append(millis);
		// Each part is escaped so separator characters inside it do not split it into extra
		// frames.
		for (int i = 0; i < parts.length; i++) {
			str.append(TagMarkup.DECO.getEndChar());
			str.append(TagMarkup.DECO.escape(parts[i]));
		}
		str.append('}');
		return str.toString();
	}

	/** LINK markup: the visible text doubles as the link command. */
	public static String selfLink(String content) {
		return link(content, content);
	}

	/** LINK markup: */
	public static String link(String command, String content) {
		// Only the command is escaped; the content is inserted verbatim and may hold further
		// markup.
		return "{LINK:"+TagMarkup.DECO.escape(command)+"}"+content+"{/LINK}";
	}

	// Links e-mail addresses that are not inside a link yet:
	public static String linkMail(String content) {
		try {

			// search for email addresses:
			int i = 0;
			// After each replacement i moves past the inserted link, so the same address is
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

						// a new link...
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

						// make the link:
						String mail = content.substring(iLinkStart, iLinkEnd);
						String link = link("mailto:" + mail, mail);

						// insert in string:
						content = content.substring(0, iLinkStart) + link + content.substring(iLinkEnd);

						i = iLinkStart + link.length();
					}
				} else {
					i++;
				}
			}
		} catch (Exception ex) {
			Log.warn(ex, "StringMarkup: error formatting mail \""+content+"\".");
		}

		return content;
	}

}
