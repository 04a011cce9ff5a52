/*
 * Builds a browser link with the default locale's language code as both the source and target path
 * segments, followed by the URL-encoded text.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.core.net.UrlUtil;
import com.elvovex.lib.locale.Locale;

class MyMemoryEngine extends TranslationType {

	MyMemoryEngine(String id, String name) {
		super(id, name);
	}

	@Override
	protected String translate(String text) {
		String lang = Locale.getDefault().getLanguage().getCode();
		
		return "http://mymemory.translated.net/"+ lang +"/Autodetect/"+ lang +"/"+ UrlUtil.encode(text, true);	
	}
	
}
