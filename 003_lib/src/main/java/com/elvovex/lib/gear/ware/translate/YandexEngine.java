/*
 * Builds a browser link with the URL-encoded text and a language pair from English to the default
 * locale's language.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.core.net.UrlUtil;
import com.elvovex.lib.locale.Locale;

class YandexEngine extends TranslationType {

	YandexEngine(String id, String name) {
		super(id, name);
	}

	@Override
	protected String translate(String text) {
		return "https://translate.yandex.com/?text=" + UrlUtil.encode(text, true) + "&lang=en-" + Locale.getDefault().getLanguage();	
	}
	
}
