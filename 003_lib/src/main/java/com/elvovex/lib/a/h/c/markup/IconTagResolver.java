package com.elvovex.lib.a.h.c.markup;

import java.util.HashMap;
import java.util.Map;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.display.decor.ScaleWrapper;
import com.elvovex.lib.emoticon.KeyType;
import com.elvovex.lib.emoticon.KeyboardFactory;
import com.elvovex.lib.emoticon.KeyboardUtil;

/**
 * Looks up the images of ICON tags. Three classes of references are known:
 * 
 * * registered references via "ref:XXX", for images put into this resolver,
 * * input gesture (aid) references as in "aid:...",
 * * and key references as in "key:...", optionally marked with a trailing '&'.
 */
public final class IconTagResolver implements IconResolver {

	// singleton
	private static final IconTagResolver instance = new IconTagResolver();

	/**
	 * Holds images registered through register, keyed by the bare name without the "ref:" prefix.
	 */
	private final Map<String, Surface> icons = new HashMap<String, Surface>(128);

	private IconTagResolver() {
	}

	public static IconTagResolver getInstance() {
		return instance;
	}

	/**
	 * The zoom applied to key icons, also the base scale of icons registered with a scale.
	 */
	public int getPriority() {
		return 2;
	}

	/**
	 * Every word delimited by space, newline or '{' that matches a registered name is replaced with
	 * ref icon markup; other words are skipped whole.
	 */
	public String decorateIcons(String content) {
		// replace words that are registered references by icon markup:
		int i = 0;
		while (i < content.length()) {
			char c = content.charAt(i);
			if (c != ' ' && c != '\n' && c != '{') { // yes, could be a ref!
				int j = content.indexOf(' ', i+1);
				if (j < 0) j = content.length();
				int k = content.indexOf('\n', i+1);
				if (k >= 0 && k < j) j = k;
				k = content.indexOf('{', i+1);
				if (k >= 0 && k < j) j = k;

				String key = content.substring(i, j);

				// registered something?
				if (icons.containsKey(key)) {
					// replace content with icon markup:
					String link = iconRef(key);
					content = content.substring(0, i)+link+content.substring(j);

					// Skipping past the inserted markup keeps the scan from matching inside it.
					i = i + link.length();
				} else {
					i = j;
				}
			} else {
				i++;
			}
		}
		return content;
	}

	/** Icon markup for a registered image. */
	public static String iconRef(String name) {
		return "{ICON:ref:"+StringMarkup.escape(name)+"}";
	}

	/** Icon markup for a keyboard key. */
	public static String iconKey(Key key) {
		// A null key falls back to ANY_KEY.
		return "{ICON:key:"+(key != null ? (int) key.getCode() : (int) Key.ANY_KEY.getCode())+"}";
	}

	/** Icon markup for an input gesture (mouse/touch aid image). */
	public static String iconAid(KeyType type) {
		return "{ICON:aid:"+type.getCode()+"}";
	}

	/** Adds or replaces the image registered under the given name. */
	public void register(String name, Surface image) {
		icons.put(name, image);
	}

	/**
	 * Every failure path returns null instead of throwing, as EMPTY reports absence.
	 */
	@Override
	public Surface resolve(String link) {
		// null means that no image is available:
		if (link == null) {
			return null;
		} else if (link.startsWith("ref:")) {
			// registered image, if any:
			return icons.get(link.substring("ref:".length()));
		} else if (link.startsWith("aid:")) {
			// input gesture image, wrapped at the key icon zoom:
			KeyType type = KeyType.fromCode(link.substring("aid:".length()));
			if (type != null) {
				return new ScaleWrapper(KeyboardFactory.getPanel(type), getPriority());
			} else {
				Log.debug("Lookup error parsing aid \""+link+"\".");
				return null;
			}
		} else if (link.startsWith("key:")) {
			// parse and add as key icon:
			try {
				String text = link.substring("key:".length());
				int keyValue;
				boolean marked;
				// A trailing '&' is stripped before parsing the code, e.g. "key:65&" gives code
				// 65, marked.
				if (text.endsWith("&")) {
					keyValue = Integer.parseInt(text.substring(0, text.length()-1));
					marked = true;
				} else {
					keyValue = Integer.parseInt(text);
					marked = false;
				}
				Key key = Key.fromCode(keyValue);
				// Unknown key codes still render, as ANY_KEY.
				if (key == Key.UNKNOWN) {
					key = Key.ANY_KEY;
				}
				return new ScaleWrapper(KeyboardUtil.createKeyPanel(key, marked), getPriority());
			} catch (Exception ex) {
				Log.debug("Lookup error parsing icon \""+link+"\".");
				return null;
			}
		} else {
			Log.debug("Icon link not recognized: \""+link+"\".");
			return null;
		}
	}

}
