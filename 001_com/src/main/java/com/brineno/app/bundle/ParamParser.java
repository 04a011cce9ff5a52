/*
 * Static text helpers. One lowercases text after turning underscores into spaces. The other fills
 * a TypedProperties from space-separated options found after the first ':'.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.text.StringUtil2;

public abstract class ParamParser {

	protected static String normalizeText(String text) {
		return StringUtil2.toLower(text.replace('_', ' '));
	}
	
	/**
	 * Example: "x: a b=n c=5" yields a=true, b=false, c=5. Without a ':' the whole string is
	 * parsed, and a double space produces an empty key set to "true".
	 */
	protected static TypedProperties applyOptions(TypedProperties attributes, String params) {
		attributes.clear();
		params = params.substring(params.indexOf(':')+1);
		params = params.trim();
		String[] options = params.split(" ");
		for (int j = 0; j < options.length; j++) {
			String option = options[j];
			String key = option;
			String value = "true";
			if (option.indexOf('=') >= 0) {
				key = option.substring(0, option.indexOf('='));
				value = option.substring(option.indexOf('=')+1);
				if ("y".equals(value)) {
					value = "true";
				} else if ("n".equals(value)) {
					value = "false";
				}
			}
			attributes.put(key, value);
		}
		return attributes;
	}
	
}
