package com.elvovex.lib.i18n;

import java.util.Arrays;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.collection.ObjectList;

/**
 * This class represents an i18n message along with its dynamic parameters.
 *
 */
public class Message {
	
	public final static AbstractSerializer serializer = new MessageSerializer();
	
	private final String key;
	private final Object[] params;
	
	public Message(String key) {
		this(key, (Object[]) null);
	}
	
	public Message(String key, Object...params) {
		this.key = key;
		// params may be null, which is distinct from an empty array for equals and serialization.
		this.params = params;
	}
	
	// Encodes a key and its parameters into a single string (escaping square braces).
	public static String encode(String key, Object... params) {
		// Escaping the square brackets keeps a key or parameter containing " [p]: " from being
		// read as a separator by decode.
		String fullmessage = "[i18np]: " + StringUtil2.escape(key, "[]", "/");
		// Throws a NullPointerException for a null params array; a null element is encoded as
		// "<null>".
		for (int i = 0; i < params.length; i++) {
			String param;
			if (params[i] == null) {
				param = "<null>";
			} else {
				param = StringUtil2.escape(params[i].toString(), "[]", "/");
			}
			fullmessage = fullmessage + " [p]: " + param;
		}
		return fullmessage;
	}
	
	
/* non-static */
	
	public String getKey() {
		return key;
	}
	
	public Object[] getParams() {
		return params;
	}
	
	// formats the key with its parameters for the given locale
	public String translate(Locale locale) {
		return CurrentBundle.getBundle().format(locale, key, params);
	}
	
	public String translate2(Locale locale) {
		return translate(locale);
	}

	// formats without a target locale
	public String translateDefault() {
		return CurrentBundle.getBundle().formatAny(key, params);
	}
	
	// decodes and translates text created by encode(...); other text is returned as is
	public static String decode(String text, Locale locale) {
		// The key is translated for the locale before formatting, and every decoded parameter is a
		// String.
		if (text.startsWith("[i18np]: ")) {
			// get key and params
			int index = StringUtil2.indexOfOrEnd(text, " [p]: ", 0);
			String key = Messages.translateIn(locale, StringUtil2.unescape(text.substring("[i18np]: ".length(), index), "[]", "/"));
			Object[] params; 
			if (index < text.length()) { 
				// some parameters found
				ObjectList list = new ObjectList(8);
				
				// get the parameters
				while (index < text.length()) {
					// find next and extract string
					int start = index + " [p]: ".length();
					// Each parameter runs until the next separator or the end of the text.
					int nextIndex = StringUtil2.indexOfOrEnd(text, " [p]: ", start);
					String param = StringUtil2.unescape(text.substring(start, nextIndex), "[]", "/");
					// set index: go to next
					index = nextIndex;
					// add to list
					list.add(param);
				}
				// done!
				params = list.toArray(String.class);		
			} else {
				// no parameters
				params = ArrayUtil.EMPTY_OBJECTS;
			}
			
			return MessageFormatter2.format(locale, key, params);
		} else {
			// untranslated text
			return text;
		}
	}

	@Override
	public int hashCode() {
		// deepHashCode gives 0 for null params and hashes nested arrays by content, matching
		// equals.
		return (key != null ? key.hashCode() : 0) ^ Arrays.deepHashCode(params);
	}

	@Override
	public boolean equals(Object otherObject) {
		if (otherObject instanceof Message) {
			Message otherMessage = (Message) otherObject;

			// compare keys
			if (key == null && otherMessage.key != null) {
				return false;
			} else if (otherMessage.key == null && key != null) {
				return false;
			}
			if (key != null && !key.equals(otherMessage.key)) return false;
			if (params == null && otherMessage.params != null) {
				return false;
			} else if (otherMessage.params == null && params != null) {
				return false;
			}
			
			// compare params
			if (params != null) {
				// Reached only when both params are non-null, since the mixed cases returned
				// above.
				if (params.length != otherMessage.params.length) {
					return false;
				}
				for (int i = 0; i < params.length; i++) {
					if (!ArrayUtil.equalsNullSafe(params[i], otherMessage.params[i])) {
						return false;
					}
				}
			}
			
			return true;
		} else {
			return false; 
		}
	}
	
	// Show as translated string by default. 
	@Override
	public String toString() {
		// Translates with the default bundle and locale on every call.
		return this.translate2(Locale.getDefault());
	}
	
}
