package com.elvovex.lib.text.decoration;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.ui.draw.Aid;
import com.elvovex.lib.ui.draw.AidImages;
import com.elvovex.lib.emoticon.KeyboardUtil;
import com.elvovex.lib.ui.picture.Picture;
import com.elvovex.lib.ui.text.codec.Base64;
import com.elvovex.lib.ui.util.cache.Cache;

/** Responsible for looking up image references. There are four classes of references:
 * 
 * * base64-encoded image as in "bin:...",
 * * cached references via "ref:XXX", for images put into this lookup,
 * * aid (stock image) references as in "aid:...",
 * * and key references as in "key:...", optionally marked with a trailing '&'.
 */
public final class IconMarkup implements IconLookup {
	
	/**
	 * Holds images registered through put, keyed by the bare name without the "ref:" prefix.
	 */
	private final Cache cache;

	private IconMarkup(int capacity) {
		this.cache = new Cache(capacity);
	}

	public static IconMarkup create() {
		// Default cache capacity of 128.
		return createWithSize(128);
	}

	public static IconMarkup createWithSize(int bytes) {
		return new IconMarkup(bytes);
	}
	
	/**
	 * Every word delimited by space, newline or '{' that matches a cache key is replaced with ref
	 * icon markup; other words are skipped whole.
	 */
	public String decorateIcons(String content) {
		// replace words that are cached references by icon markup:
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
				
				// ref' something? 
				if (cache.contains(key)) {
					// replace content with link markup:
					String link = refIcon(key);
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
	
	public static String refIcon(String link) {
		return "{ICON:ref:"+MarkupText.escapeLink(link)+"}";
	}
	
	/* Aid icon. */
	public static String aidIcon(Aid aid) {
		return "{ICON:aid:"+aid.getId()+"}";
	}

	/* Keyboard icon. */
	public static String keyIcon(Key key) {
		return keyIcon(key, false);
	}
	
	/* Keyboard icon. */
	public static String keyIcon(Key key, boolean marked) {
		// A null key falls back to ANY_KEY; the trailing '&' marks the key, as parsed back in
		// lookup.
		return "{ICON:key:"+(key != null ? (int) key.getCode() : (int) Key.ANY_KEY.getCode())+(marked ? "&" : "")+"}";
	}
	
	public void put(String link, Surface image) {
		cache.put(link, image);
	}
	
	public int getLevel() {
		return 2;
	}
	
	/**
	 * Every failure path returns null instead of throwing, matching how NoIconLookup reports
	 * absence.
	 */
	@Override
	public Surface lookup(String link) {
		// null means that no image is available:
		if (link == null) {
			return null;
		} else if (link.startsWith("bin:")) {
			// decode and create image:
			try {
				byte[] buf = Base64.decode(link.substring("bin:".length()));
				return Picture.decode(buf);
			} catch (Exception ex) {
				Log.debug("Lookup error parsing pict \""+link+"\".");
				return null;
			}
		} else if (link.startsWith("ref:")) {
			// image from the cache, if any:
			return (Surface)cache.get(link.substring("ref:".length()));
		} else if (link.startsWith("aid:")) {
			// create aid image:
			Aid aid = Aid.parse(link.substring("aid:".length()));
			if (aid != null) {
				// Aid and key icons are wrapped at zoom 2, the same value getLevel reports.
				return new AidIconLink(this, AidImages.get(aid), 2);
			} else {
				// error parsing link:
				Log.debug("Lookup error parsing aid \""+link+"\".");
				return null;
			}
		} else if (link.startsWith("key:")) {
			// parse and add as key icon:
			try {
				// parse text to int:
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
				Key key = Key.find(keyValue);
				// Unknown key codes still render, as ANY_KEY.
				if (key == null) {
					key = Key.ANY_KEY;
				}
				return new KeyIconLink(this, KeyboardUtil.get(key, marked), 2);
			} catch (Exception ex) {
				Log.debug("Lookup error parsing pict \""+link+"\".");
				return null;
			}
		} else {
			Log.debug("Icon link not recognized: \""+link+"\".");
			return null;
		}
	}

}
