package com.brineno.app.bundle;

import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.base.text.format.TextUtils;

public abstract class ParamParser {

	protected static String normalizeText(String text) {
		return TextUtils.normalize(text.replace('_', ' '));
	}
	
	/**
	 * Clears the given map, then fills it from the text after the first colon; with no colon the
	 * whole string is parsed.
	 */
	protected static Attributes2 applyOptions(Attributes2 attributes, String params) {
		attributes.clear();
		params = params.substring(params.indexOf(':')+1);
		params = params.trim();
		// Options are separated by single spaces, so "a  b" yields an empty key between them.
		String[] options = params.split(" ");
		for (int j = 0; j < options.length; j++) {
			String option = options[j];
			String key = option;
			// A bare key such as "fog" is stored as "true"; "fog=n" becomes "false".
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
