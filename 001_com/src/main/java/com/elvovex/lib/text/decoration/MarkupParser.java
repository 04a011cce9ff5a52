package com.elvovex.lib.text.decoration;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.color.chroma.ColorUtils;
import com.elvovex.lib.color.chroma.NamedColor;
import com.elvovex.lib.ui.text.TextUtils;

/**
 * Minimarkup string parser. Converts **bold**, __underline__, --strike through--, ''code'',
 * [color]#text# as well as web and mail addresses into decoration tags.
 */
public final class MarkupParser implements Markup {
	
	/**
	 * Stateless shared instance; convert keeps all its state in locals.
	 */
	public static final MarkupParser instance = new MarkupParser();
	
	private MarkupParser() {
	}
	
	@Override
	public String convert(String text) {
		try {
			// parse bold
			int i = 0;
			// An unmatched opener runs to the end of the text, so "**a" becomes "{BOLD}a{/BOLD}".
			while ((i = text.indexOf("**", i)) >= 0) {
				int j = text.indexOf("**", i+2);
				if (j < 0) j = text.length();
				text = text.substring(0, i)+"{BOLD}"+text.substring(i+2, j)+"{/BOLD}"+(j < text.length() ? text.substring(j+2) : "");
			}

			// parse underline
			i = 0;
			while ((i = text.indexOf("__", i)) >= 0) {
				int j = text.indexOf("__", i+2);
				if (j < 0) j = text.length();
				text = text.substring(0, i)+"{LINE}"+text.substring(i+2, j)+"{/LINE}"+(j < text.length() ? text.substring(j+2) : "");
			}

			// parse strike through
			i = 0;
			while ((i = text.indexOf("--", i)) >= 0) {
				// A "--" followed by '>' or at the very end is skipped, so an HTML comment close
				// such as "-->" stays intact.
				if (text.length() > i+2 && text.charAt(i+2) != '>') { // distinguish HTML comment ends
					int j = text.indexOf("--", i+2);
					if (j < 0) j = text.length();
					text = text.substring(0, i)+"{KILL}"+text.substring(i+2, j)+"{/KILL}"+(j < text.length() ? text.substring(j+2) : "");
				} else {
					i += 2;
				}
			}
		
			// parse code
			i = 0;
			while ((i = text.indexOf("''", i)) >= 0) {
				int j = text.indexOf("''", i+2);
				if (j < 0) j = text.length();
				text = text.substring(0, i)+"{CODE}"+text.substring(i+2, j)+"{/CODE}"+(j < text.length() ? text.substring(j+2) : "");
			}
		
			// parse specific colors
			i = 0;
			// Each "[name]#text#" becomes a TINT tag; the scan resumes after the converted part so
			// the remaining tail is not scanned twice.
			while ((i = text.indexOf("]#", i)) >= 0) {
				int j = text.lastIndexOf("[", i);
				if (j < 0) {
					i += 2;
					continue;
				}
				int k = text.indexOf("#", i+2);
				if (k < 0) k = text.length();
				String head = text.substring(0, j);
				String tail = k >= text.length() ? "" : text.substring(k+1);
				String color = text.substring(j+1, i).toLowerCase();
				String str = text.substring(i+2, k);
				
				// decipher color value:
				String hex = null;
				try {
					// Alpha is forced to opaque because named colours carry only RGB.
					int rgba = NamedColor.parseRgb(color) | 0xFF000000;
					hex = ColorUtils.toHex(rgba);
				} catch (Exception e) {
					if (BootSettings.instance.isDebug()) {
						Log.debug("Error parsing color: \""+color+"\".", e);
					} else {
						Log.debug("Error parsing color: \""+color+"\": "+String.valueOf(e));
					}
				}
				
				// format according to hex code:
				if (hex != null) {
					text = head+"{TINT:"+hex+"}"+str+"{/TINT}";
				} else {
					// Unknown colour names drop the bracket notation and keep only the text.
					text = head+str; // remove color info
				}
				
				i = text.length(); // continue after the converted part
				text = text + tail;
			}

			// Only www at the start, or after a newline, space or closing brace, gets a protocol;
			// other occurrences stay as written.
			if (text.startsWith("www.")) {
				text = "http://" + text;
			}
			
			// web addresses without protocol get one:
			text = TextUtils.replace(text, "\nwww.", "\nhttp://www.");
			text = TextUtils.replace(text, " www.", " http://www.");
			text = TextUtils.replace(text, "}www.", "}http://www.");
			
			String linkPrefix = "://";			
			i = 0;
			while ((i = text.indexOf(linkPrefix, i)) >= 0) {
				// get beginning of link scope:
				boolean done = false;
				int j = i-1;
				while (!done && j >= 0) {
					if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(text.charAt(j)) >= 0) {
						// is fine still
						j--;
					} else {
						// not in link anymore:
						j++;
						done = true;
					}
				}
				if (j < 0) j = 0; // reached beginning of string
				
				// already a link?
				if (j >= 6 && text.indexOf("{LINK:", j-6) == j-6) {
					// skip and do next link check:
					i = text.indexOf("{/LINK}", j);
					if (i < 0) i = text.length();					
				} else {
					// find end word split:
					int k = TextUtils.indexOfAny(text, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n", i);
					if (k < 0) k = text.length();
					// check for a tag start: (remove detected part of the link)
					int l = text.indexOf("{", i);
					if (l >= 0 && l < k) k = l;
					// check for a link text in brackets:
					int m = text.indexOf("[", i);
					// A '[' before the word end extends the link through the matching ']', giving
					// "url[text]" a visible text.
					if (m >= 0 && m < k) {
						k = text.indexOf("]", m);
						if (k < 0) {
							k = text.length();
						} else {
							k++;
						}
					}
					// now make link: (extract link text)
					String before = text.substring(0, j);
					String link = text.substring(j, k);
					String after = text.substring(k);
					
					// add in hotlink notation:
					String hotlink;
					int n = link.indexOf("[");
					if (n >= 0) {
						String url = link.substring(0, n);
						link = link.substring(n+1);
						if (link.length() >= 1 && link.charAt(link.length()-1) == ']') link = link.substring(0, link.length()-1);
						hotlink = MarkupText.linkTo(url, link);
					} else {
						hotlink = MarkupText.link(link);
					}
					text = before+hotlink+after;
					// continue search after the link:
					i = before.length()+hotlink.length();
				}
			}
		} catch (Exception ex) {
			Log.debug("StringDecoratedMarkupNM: error parsing text \""+text+"\".", ex);
		}
		
		// auto-link mail addresses:
		return MarkupText.autoLinkMail(text);
	}
	
}
