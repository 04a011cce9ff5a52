/*
 * Builds a web Google Translate link that auto-detects the source language, targets the default
 * locale's language and carries the URL-encoded text.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.core.net.UrlUtil;
import com.elvovex.lib.locale.Locale;

class GoogleType extends TranslationType {

	GoogleType(String name, String displayName) {
		super(name, displayName);
	}
	
	@Override
	protected String translate(String text) {
		return "http://translate.google.com/#auto/" + Locale.getDefault().getLanguage() + "/" +
			   UrlUtil.encode(text, true);
	}
	
}
