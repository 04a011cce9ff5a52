package com.elvovex.lib.a.h.c.markup;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.logging.Log;

/**
 * Rewrites lightweight inline markup into brace tags, in a fixed order: bold, skew, underline,
 * strike, code, color, www URLs, :// URLs, then mail links.
 */
public final class StringDecoratedMarkup implements TextTransform {

	// singleton
	public static final StringDecoratedMarkup instance = new StringDecoratedMarkup();
	
	private StringDecoratedMarkup() {
	}
	
	@Override
	public String transform(String text) {
		try {
			// replace /** so we don't interpret it as bold markup
			text = text.replace("/**", "/@@");

			// replace markup **...**
			int pos = 0;
			while ((pos = text.indexOf("**", pos)) >= 0) {
				int end = text.indexOf("**", pos+2);
				if (end < 0) end = text.length(); 
				// An unclosed marker runs to the end of the text, e.g. "a**b" becomes
				// "a{BOLD}b{/BOLD}". The search resumes at pos, which now points at the inserted
				// "{", so the next "**" is found further on.
				text = text.substring(0, pos) + "{BOLD}" + text.substring(pos+2, end) + "{/BOLD}" + ((end < text.length()) ? text.substring(end+2) : "");
			}

			// replace /** back
			text = text.replace("/@@", "/**");

			// replace markup *|...|*
			pos = 0;
			while ((pos = text.indexOf("*|", pos)) >= 0) {
				int end = text.indexOf("|*", pos+2);
				if (end < 0) end = text.length(); 
				text = text.substring(0, pos) + "{SKEW}" + text.substring(pos+2, end) + "{/SKEW}" + ((end < text.length()) ? text.substring(end+2) : "");
			}

			// replace markup __...__
			pos = 0;
			while ((pos = text.indexOf("__", pos)) >= 0) {
				int end = text.indexOf("__", pos+2);
				if (end < 0) end = text.length(); 
				text = text.substring(0, pos) + "{LINE}" + text.substring(pos+2, end) + "{/LINE}" + ((end < text.length()) ? text.substring(end+2) : "");
			}

			// replace markup ~~...~~
			pos = 0;
			while ((pos = text.indexOf("~~", pos)) >= 0) {
				int end = text.indexOf("~~", pos+2);
				if (end < 0) end = text.length(); 
				text = text.substring(0, pos) + "{KILL}" + text.substring(pos+2, end) + "{/KILL}" + ((end < text.length()) ? text.substring(end+2) : "");
			}

			// replace markup `...`
			pos = 0;
			while ((pos = text.indexOf("`", pos)) >= 0) {
				int end = text.indexOf("`", pos+1);
				if (end < 0) end = text.length(); 
				text = text.substring(0, pos) + "{CODE}" + text.substring(pos+1, end) + "{/CODE}" + ((end < text.length()) ? text.substring(end+1) : "");
			}

			// replace markup [color]#text# for colors
			pos = 0;
			while ((pos = text.indexOf("]#", pos)) >= 0) {
				// The color name is taken from the last "[" before "]#"; a marker without one is
				// left as is.
				int start = text.lastIndexOf("[", pos);
				if (start < 0) {
					pos += 2;
					continue;
				}
				int end = text.indexOf("#", pos+2);
				if (end < 0) end = text.length(); 

				String before = text.substring(0, start);
				String after = (end >= text.length()) ? "" : text.substring(end+1); // for next run
				String colorString = text.substring(start+1, pos).toLowerCase();
				String colored = text.substring(pos+2, end);
				
				String code = null;
				try {
					int color = NamedColor.parse(colorString);
					// Named colors may carry no alpha, so alpha is set to opaque before building
					// the tint code.
					color |= 0xFF000000; // force alpha to 255
					code = ArgbColors.toHexString(color);
				} catch (Exception e) {
					Log.error("Error parsing color: \"" + colorString +"\": " + e);
				}
				
				// An unparsable color drops the brackets and name and keeps only the colored text.
				if (code != null) {
					// insert closing tag no matter what
					text = before + "{TINT:" + code +"}" + colored + "{/TINT}";
					
				} else {
					// if no color: just insert text without tint
					text = before + colored;
				}
				
				// Resuming at the end of the rewritten part stops the inserted "{TINT:...}" from
				// being searched again.
				pos = text.length(); // continue here in the next run
				text += after;
			}

			// replace URLs (starting with www.)
			if (text.startsWith("www.")) text = "http://" + text;
			text = StringUtil2.replace(text, "\nwww.", "\nhttp://www.");
			text = StringUtil2.replace(text, " www.", " http://www.");
			text = StringUtil2.replace(text, "}www.", "}http://www.");

			// replace URLs (starting with ://)
			pos = 0;
			String separator = "://";
			int sepPos = 0;
			while ((sepPos = text.indexOf(separator, pos)) >= 0) {
				// find start of website/URL
				int start = sepPos-1;
				boolean ended = false;
				while (!ended && (start >= 0)) {
					// The scheme is the run of ASCII letters directly before "://".
					if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(text.charAt(start)) < 0) {
						start++;  // keep within range
						ended = true;
					} else {
						start--;
					}
				}
				if (start < 0) start = 0;
				
				// ignore if start is our open LINK tag end
				if ((start >= 6) && (text.indexOf("{LINK:", start-6) == (start-6))) {
					// skip ahead main link
					pos = text.indexOf("{/LINK}", start);
					if (pos < 0) pos = text.length();
					
				} else {
					// found link: it ends at the next whitespace
					int end = StringUtil2.indexOfAny(text, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200A\u200B\n", sepPos);
					if (end < 0) end = text.length(); 
					
					// keep in range if we find an open tag
					int tag = text.indexOf("{", sepPos);
					// A link never swallows a following tag.
					if ((tag >= 0) && (tag < end)) {
						end = tag;
					}
	
					// keep in range if we find an open parameter
					int param = text.indexOf("[", sepPos);
					// A bracket parameter extends the link through its "]", even past whitespace.
					if ((param >= 0) && (param < end)) {
						end = text.indexOf("]", param);
						if (end < 0) {
							end = text.length();
						} else {
							end++; // include "]"
						}
					}
					
					// transform
					String before = text.substring(0, start);
					String address = text.substring(start, end);
					String after = text.substring(end);

					// split off a parameter given in brackets
					int paramPos = address.indexOf("[");
					if (paramPos >= 0) {
						String name = address.substring(0, paramPos);
						String parameter = address.substring(paramPos+1);
						if ((parameter.length() >= 1) && (parameter.charAt(parameter.length()-1) == ']')) {
							parameter = parameter.substring(0, parameter.length()-1);
						}
						address = StringMarkup.link(name, parameter);
					} else {
						address = StringMarkup.selfLink(address);
					}
					
					// compute
					text = before + address + after;
					// Resuming after the built link stops its own "://" from being linked again.
					pos = before.length() + address.length(); // continue at the next position
				}
			}

		} catch (Exception e) {
			// log error and continue with the text as is
			Log.error(e, "StringDecoratedMarkupNM: error parsing text \"" + text + "\".");
		}
		
		// Mail links are added even when an earlier step failed, so they apply to the partly
		// transformed text.
		return StringMarkup.linkMail(text);
	}

}
