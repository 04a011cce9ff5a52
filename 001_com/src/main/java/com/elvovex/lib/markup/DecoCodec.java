/*
 * Defines a curly-brace markup codec and static helpers that rewrite its tags into other forms.
 * The single DECO instance registers every tag with a translated help text. Its escape and
 * unescape swap the four special characters for two-character '^' sequences, applying the table in
 * index order and undoing it in reverse. The static converters work on plain strings: each
 * replaces simple tags with fixed pairs, rewrites argument tags such as TINT and LINK by scanning
 * to the next '}', and finishes with TextTools.tidy. If anything throws, they log it and return
 * the text as converted so far.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.core.util.collection.ReplaceTable;
import com.elvovex.lib.core.text.format.codec.Codec;
import com.elvovex.lib.core.text.format.codec.Tag;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.text.TextTools;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.core.text.document.style.ListStyle;
import com.elvovex.lib.boot.logging.Log;

/**
 * A deco-tags codec. Tags are enclosed in '{' and '}', closed with '/' and
 * take arguments after ':' separated by '|'.
 * 
 * - Wrap: {WRAP}
 * - Time: {TIME:<UTC>}
 * 
 * - Bold: {BOLD}
 * - Italic: {SKEW}
 * - Underline: {LINE}
 * - Strikeout: {KILL}
 * - Color: {TINT:<ARGB>}
 * - Fill: {FILL:<ARGB>}
 * - Hyperlink: {LINK:<URL>}
 * - Icon: {ICON:<REF>}
 * 
 * - Rolling: {ROLL[:<WAIT>]}
 * - Rising: {RISE[:<WAIT>]}
 * 
 * - Fade: {FADE[:<A-MIN>[|<TIME>]]}
 * - Glow: {GLOW[:<ARGB>[|<TIME>]]}
 * - Blink: {WINK[:<ARGB>[|<TIME>]]}
 * - Shine: {WIPE[:<ARGB>[|<WAIT>]]}
 * 
 * - Wave: {WAVE}
 * - Vibrate: {VIBE}
 * - Loop: {LOOP:<SPAN>|..|..[|..]*}
 * 
 * - Monospace: {CODE}
 */
public final class DecoCodec extends Codec {

	// escapes for the codec's special characters
	private static final ReplaceTable replacements = new ReplaceTable(4).
																 	 	  put("^", "^'").
																 	 	  put("|", "^:").
																 	 	  put("{", "^[").
																 	 	  put("}", "^]");
	
	/**
	 * Private, so instances come only from inside this class, and DECO is the one it creates.
	 */
	private DecoCodec(String id) {
		// Passes the id, then the open, close, end, argument and separator characters, then the
		// tags. This runs during class initialization when DECO is built, and encode needs
		// replacements to be set already, which holds because that field is declared above DECO.
		// Each help text escapes its sample markup with encode so the sample's braces are not read
		// as tags, while the LINE pair in the template itself stays markup. The trailing true is
		// given only to WRAP, TIME, ICON and LOOP.
		super(id, '{', '}', '/', ':', '|',
			// SPACING
			new Tag("WRAP", Messages.translateFormat("TagWRAPDetailsETC[i18n]: {LINE}{0}{/LINE}: line break {1} (in addition to '\\n').", encode("{WRAP}"), encode("{WRAP}")), true),
			new Tag("TIME", Messages.translateFormat("TagTIMEDetailsETC[i18n]: {LINE}{0}{/LINE}: {1} is local time {TIME:00:00}.", encode("{TIME:<UTC>}"), encode("{TIME:00:00}")), true),
			// STYLE
			new Tag("BOLD", Messages.translateFormat("TagBOLDDetailsETC[i18n]: {LINE}{0}{/LINE}: produces {1}{BOLD}bold text{/BOLD}{2}.", encode("{BOLD}"), encode("{BOLD}"), encode("{/BOLD}"))),
			new Tag("SKEW", Messages.translateFormat("TagSKEWDetailsETC[i18n]: {LINE}{0}{/LINE}: produces {1}{SKEW}italics{/SKEW}{2}.", encode("{SKEW}"), encode("{SKEW}"), encode("{/SKEW}"))),
			new Tag("LINE", Messages.translateFormat("TagLINEDetailsETC[i18n]: {LINE}{0}{/LINE}: produces {1}{LINE}underlined text{/LINE}{2}.", encode("{LINE}"), encode("{LINE}"), encode("{/LINE}"))),
			new Tag("KILL", Messages.translateFormat("TagKILLDetailsETC[i18n]: {LINE}{0}{/LINE}: produces {1}{KILL}strikethrough text{/KILL}{2}.", encode("{KILL}"), encode("{KILL}"), encode("{/KILL}"))),
			new Tag("TINT", Messages.translateFormat("TagTINTDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{TINT:ffffa0ff}coloring{/TINT}{2}.", encode("{TINT:<ARGB>}"), encode("{TINT:ffffa0ff}"), encode("{/TINT}"))),
			new Tag("FILL", Messages.translateFormat("TagFILLDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{FILL:ff404040}fill{/FILL}{2}.", encode("{FILL:<ARGB>}"), encode("{FILL:ff404040}"), encode("{/FILL}"))),
			new Tag("LINK", Messages.translateFormat("TagLINKDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{LINK:http://url.com}links{/LINK}{2}.", encode("{LINK:<URL>}"), encode("{LINK:http://url.com}"), encode("{/LINK}"))),
			new Tag("ICON", Messages.translateFormat("TagICONDetailsETC[i18n]: {LINE}{0}{/LINE}: icons {1} = {ICON:ref::-D}.", encode("{ICON:<REF>}"), encode("{ICON:ref::-D}")), true),
			// MOTION
			new Tag("ROLL", Messages.translateFormat("TagROLLDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{ROLL}rolling text{/ROLL}{2}.", encode("{ROLL[:<WAIT>]}"), encode("{ROLL}"), encode("{/ROLL}"))),
			new Tag("RISE", Messages.translateFormat("TagRISEDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{RISE}rising text{/RISE}{2}.", encode("{RISE[:<WAIT>]}"), encode("{RISE}"), encode("{/RISE}"))),
			// SHADING
			new Tag("FADE", Messages.translateFormat("TagFADEDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{FADE:0.5}fade{/FADE}{2}.", encode("{FADE[:<A-MIN>[|<TIME>]]}"), encode("{FADE:0.5}"), encode("{/FADE}"))),
			new Tag("GLOW", Messages.translateFormat("TagGLOWDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{GLOW}glow{/GLOW}{2}.", encode("{GLOW[:<ARGB>[|<TIME>]]}"), encode("{GLOW}"), encode("{/GLOW}"))),
			new Tag("WINK", Messages.translateFormat("TagWINKDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{WINK}blinking{/WINK}{2}.", encode("{WINK[:<ARGB>[|<TIME>]]}"), encode("{WINK}"), encode("{/WINK}"))),
			new Tag("WIPE", Messages.translateFormat("TagWIPEDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{WIPE}shining{/WIPE}{2}.", encode("{WIPE[:<ARGB>[|<WAIT>]]}"), encode("{WIPE}"), encode("{/WIPE}"))),
			// ANIMATION
			new Tag("WAVE", Messages.translateFormat("TagWAVEDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{WAVE}waving text{/WAVE}{2}.", encode("{WAVE}"), encode("{WAVE}"), encode("{/WAVE}"))),
			new Tag("VIBE", Messages.translateFormat("TagVIBEDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{VIBE}shaking text{/VIBE}{2}.", encode("{VIBE}"), encode("{VIBE}"), encode("{/VIBE}"))),
			new Tag("LOOP", Messages.translateFormat("TagLOOPDetailsETC[i18n]: {LINE}{0}{/LINE}: {1} = {LOOP:120|x|o}.", encode("{LOOP:<SPAN>|..|..[|..]*}"), encode("{LOOP:120|x|o}")), true),
			// MONOSPACE
			new Tag("CODE", Messages.translateFormat("TagCODEDetailsETC[i18n]: {LINE}{0}{/LINE}: {1}{CODE}monospaced text{/CODE}{2}.", encode("{CODE}"), encode("{CODE}"), encode("{/CODE}")))
		);
	}
	
	/**
	 * Builds a new document on each call, holding a bullet list of six sample lines, each pairing
	 * a short-hand form before the colon with the equivalent deco markup after it.
	 */
	public RichText examples() {
		RichText doc = RichText.create(1);
		String[] texts = new String[] {
			"**Bold**: {BOLD}Bold{/BOLD}",
			"--Erased--: {KILL}Erased{/KILL}",
			"__Underlined__: {LINE}Underlined{/LINE}",
			"[pink]#Pink#{/TINT}: {TINT:ffffa0ff}Pink{/TINT}",
			"[ffa0ff]#Pink#{/TINT}: {TINT:ffffa0ff}Pink{/TINT}",
			"site.com[Site]: {LINK:http://site.example}Site{/LINK}"
		};
		doc.addList(texts, ListStyle.BULLET);	
		return doc;
	}
	
	// the deco codec instance
	public static final DecoCodec DECO = new DecoCodec("DECO");

	
	// static API
	
	private static String encode(String text) {
		// Null gives null; otherwise each table entry is replaced over the whole string in index
		// order. Escaping '^' before the other characters keeps the '^' added by later entries
		// from being escaped again; with the put order above, "{a|b}" becomes "^[a^:b^]".
		if (text != null) {
			int count = replacements.size();
			for (int index=0; index<count; index++) {
				String key = replacements.keyAt(index);
				text = com.elvovex.lib.core.text.TextUtil.replace(text, key, replacements.get(key));
			}
			return text;
		}
		return null;
	}
	
	@Override
	public String escape(String text) {
		return encode(text);
	}
	
	@Override
	public String unescape(String text) {
		if (text != null) {
			// Walks the table backwards so "^'" is restored last. A literal "^[" is stored as
			// "^'[", and restoring '^' first would turn it into "^[" and then wrongly into '{'.
			for (int index=replacements.size()-1; index>=0; index--) {
				String find = replacements.keyAt(index);
				String replace = replacements.get(find);
				text = com.elvovex.lib.core.text.TextUtil.replace(text, replace, find);
			}
			return text;
		}
		return null;
	}
	
	/**
	 * Maps all {WRAP} codes to line breaks '\n', unless code
	 * "{WRAP}" is supported.
	 */
	public static String applyLineBreaks(String text, String tagSupport) {
		// Null text or null tagSupport returns text unchanged; when tagSupport contains "{WRAP}"
		// the tags are kept, otherwise "a{WRAP}b" becomes "a\nb".
		if ((text != null) && (tagSupport != null)) {
			if (tagSupport.contains("{WRAP}")) {
				return text;
			}
			return com.elvovex.lib.core.text.TextUtil.replace(text, "{WRAP}", "\n");
		}
		return text;
	}
	
	/**
	 * Strips all underline tags, keeping their (collapsed)
	 * contents.
	 */
	public static String stripUnderline(String text) {
		// Each pass searches from the start for the first {LINE} and the first {/LINE} after it,
		// and replaces that whole span with the collapsed inner text. Removing both tags of the
		// pair means the next pass finds the following pair. An opener without a closer ends the
		// loop and stays in the text.
		try {
			// replace {LINE}/{/LINE}
			int t = -1;
			String s = "{LINE}";
			String e = "{/LINE}";
			do {
				t = com.elvovex.lib.core.text.TextUtil.indexOf(text, s);
				if (t >= 0) {
					int u = com.elvovex.lib.core.text.TextUtil.indexOf(text, e, t);
					if (u >= 0) {
						String temp = com.elvovex.lib.core.text.TextUtil.collapse(text.substring(t + s.length(), u));
						text = text.substring(0, t) + temp + text.substring(u + e.length());
					} else {
						// unclosed tag
						break;
					}
				}
			} while (t >= 0);
			// fine tune it...
			text = TextTools.tidy(text);			
		} catch (Exception exc) {
			Log.warn("Error converting to BB-code.", exc);
		}
		// return now converted
		return text;
	}
	
	/**
	 * Transforms to BB code.
	 */
	public static String toBBCode(String text) {
		// Fixed tags are replaced first and argument tags after them; {/TINT} and {/LINK} are
		// replaced only once their openers are done. Tags not listed here, such as FILL or ROLL,
		// get no BB mapping in this method.
		try {
			// format to bbcode as good as possible
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{WRAP}", "\n");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{BOLD}", "[b]");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/BOLD}", "[/b]");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{SKEW}", "[i]");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/SKEW}", "[/i]");
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{LINE}", "[u]");
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/LINE}", "[/u]");
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{KILL}", "[s]");
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/KILL}", "[/s]");
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{CODE}", "[code]");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/CODE}", "[/code]");
			// Each pass rewrites the first remaining "{TINT:" up to the next '}'. It collapses the
			// argument and keeps only its last six characters, dropping the alpha byte of an ARGB
			// value, so "{TINT:ffffa0ff}" becomes "[color=#ffa0ff]". Arguments of six or fewer
			// characters pass through whole.
			int i = -1;
			String sTint = "{TINT:";
			do {
				i = com.elvovex.lib.core.text.TextUtil.indexOf(text, sTint);
				if (i >= 0) {
					int j = com.elvovex.lib.core.text.TextUtil.indexOf((CharSequence) text, '}', i);
					if (j >= 0) {
						String color = com.elvovex.lib.core.text.TextUtil.collapse(text.substring(i + sTint.length(), j));
						if (color.length() > 6) {
							color = color.substring(color.length() - 6);
						}
						text = text.substring(0, i) + "[color=#" + color + "]" + text.substring(j + 1);
					} else {
						// unclosed tag
						break;
					}
				}
			} while (i >= 0);
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/TINT}", "[/color]");
			i = -1;
			String sLink = "{LINK:";
			do {
				i = com.elvovex.lib.core.text.TextUtil.indexOf(text, sLink);
				if (i >= 0) {
					int j = com.elvovex.lib.core.text.TextUtil.indexOf((CharSequence) text, '}', i);
					if (j >= 0) {
						String url = text.substring(i + sLink.length(), j);
						text = text.substring(0, i) + "[url=" + url + "]" + text.substring(j + 1);
					} else {
						// unclosed tag
						break;
					}
				}
			} while (i >= 0);
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/LINK}", "[/url]");
	        // fine tune it...
			text = TextTools.tidy(text);			
		} catch (Exception e) {
			Log.warn("Error converting to BB-code.", e);
		}
		// return now converted
		return text;
	}
	
	/**
	 * Transforms to HTML code.
	 */
	public static String toHtml(String text) {
		// escapeHtml runs before any tag is replaced, so the markup added below is not escaped. It
		// leaves braces alone, so the deco tags still match. Quotes inside a TINT or LINK argument
		// are already entities when placed in an attribute value.
		try {
			// format to html as good as possible
			text = escapeHtml(text);
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{WRAP}", "<br>");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{BOLD}", "<b>");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/BOLD}", "</b>");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{SKEW}", "<i>");
			text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/SKEW}", "</i>");
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{LINE}", "<u>");
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/LINE}", "</u>");
			int i = -1;
			String sTint = "{TINT:";
			do {
				i = com.elvovex.lib.core.text.TextUtil.indexOf(text, sTint);
				if (i >= 0) {
					int j = com.elvovex.lib.core.text.TextUtil.indexOf((CharSequence) text, '}', i);
					if (j >= 0) {
						String color = com.elvovex.lib.core.text.TextUtil.collapse(text.substring(i + sTint.length(), j));
						if (color.length() > 6) {
							color = color.substring(color.length() - 6);
						}
						// As in toBBCode, "{TINT:ffffa0ff}" becomes <font color="#ffa0ff">.
						text = text.substring(0, i) + "<font color=\"#" + color + "\">" + text.substring(j + 1);
					} else {
						// unclosed tag
						break;
					}
				}
			} while (i >= 0);
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/TINT}", "</font>");
			i = -1;
			String sLink = "{LINK:";
			do {
				i = com.elvovex.lib.core.text.TextUtil.indexOf(text, sLink);
				if (i >= 0) {
					int j = com.elvovex.lib.core.text.TextUtil.indexOf((CharSequence) text, '}', i);
					if (j >= 0) {
						String url = text.substring(i + sLink.length(), j);
						// A target rejected by isSafeUrl is replaced by "#", so
						// "{LINK:javascript:x}" yields <a href="#">.
						if (!isSafeUrl(url)) {
							url = "#";
						}
						text = text.substring(0, i) + "<a href=\"" + url + "\">" + text.substring(j + 1);
					} else {
						// unclosed tag
						break;
					}
				}
			} while (i >= 0);
	        text = com.elvovex.lib.core.text.TextUtil.replace(text, "{/LINK}", "</a>");
	        // fine tune it...
			text = TextTools.tidy(text);			
		} catch (Exception e) {
			Log.warn("Error converting to HTML.", e);
		}
		// return now converted
		return text;
	}
	
	/**
	 * Encodes HTML special characters of plain text.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		// '&' goes first so the '&' of entities added by the later lines is not escaped again: "<"
		// gives "&lt;", not "&amp;lt;".
		text = com.elvovex.lib.core.text.TextUtil.replace(text, "&", "&amp;");
		text = com.elvovex.lib.core.text.TextUtil.replace(text, "<", "&lt;");
		text = com.elvovex.lib.core.text.TextUtil.replace(text, ">", "&gt;");
		text = com.elvovex.lib.core.text.TextUtil.replace(text, "\"", "&quot;");
		text = com.elvovex.lib.core.text.TextUtil.replace(text, "'", "&#39;");
		return text;
	}
	
	/**
	 * False if the link target uses the javascript or vbscript scheme (blanks in the scheme are
	 * skipped); any other target is kept.
	 */
	private static boolean isSafeUrl(String url) {
		StringBuilder scheme = new StringBuilder();
		for (int k = 0; k < url.length(); k++) {
			char c = url.charAt(k);
			if (c == ':') {
				String name = scheme.toString().toLowerCase(java.util.Locale.ROOT);
				return !name.equals("javascript") && !name.equals("vbscript");
			} else if ((c == '/') || (c == '?') || (c == '#')) {
				return true;
			} else if (c > ' ') {
				scheme.append(c);
			}
		}
		return true;
	}
	
}
