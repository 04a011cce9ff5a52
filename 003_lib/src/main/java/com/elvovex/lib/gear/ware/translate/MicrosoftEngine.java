/*
 * Builds a browser link that opens the web translator page with the URL-encoded text, targeting
 * the default locale's language.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.core.net.UrlUtil;
import com.elvovex.lib.locale.Locale;

class MicrosoftEngine extends TranslationType {

	MicrosoftEngine(String id, String name) {
		super(id, name);
	}

	@Override
	protected String translate(String text) {
		return "http://www.bing.com/translator/?to=" + Locale.getDefault().getLanguage() + "&text=" + UrlUtil.encode(text, true);	
	}
	
}
