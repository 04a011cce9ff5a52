package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.http.client.HttpRequests;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import java.net.URLEncoder;

/**
 * @see TranslatorPool
 */
public final class GoogleTranslator extends TypedTranslator {
	
	public final static AbstractSerializer serializer = new GoogleTranslatorSerializer();

	public final static TranslationType type = new GoogleType("Google", "Google Translate");
	
	String apiKey;
	
	public GoogleTranslator(String apiKey) {
		this.apiKey = apiKey;
	}
	
	@Override
	public TranslationType getType() {
		return type;
	}
	
	public String getApiKey() {
		return apiKey;
	}
	
	@Override
	public void doTranslate(Callback callback, String text, Locale from, Locale to, boolean forceRefresh) {
		try {
			// A forced refresh drops the source language so Google auto-detects it; this also
			// skips the same-language shortcut below.
			if (forceRefresh) {
				from = null;  // auto-detect language
			}
			
			// from/to code
			String fromCode = from != null ? from.getDashedCode() : null;
			if ("zh".equals(fromCode)) {
				fromCode = "zh-CN";  // make China default for Chinese
			}
			// With no target locale the target becomes English, both for the URL and for the
			// language comparison below.
			String toCode = to != null ? to.getDashedCode() : Locale.ENGLISH.getDashedCode();
			if ("zh".equals(toCode)) {
				toCode = "zh-CN";  // make China default for Chinese
			}
			
			// check if nothing to do
			if (from != null && from.getLanguage() == (to != null ? to : Locale.ENGLISH).getLanguage()) {
				callback.succeed(text);
				
			} else {
				// get translation
				String get = "https://www.googleapis.com/language/translate/v2?key=" + apiKey + (from != null ? "&source=" + fromCode : "") + "&target=" + toCode + "&q=";
				
				// URL encode the text
				String encoded = URLEncoder.encode(text, "UTF-8");
				HttpRequests.get(new GoogleTranslateCallback(this, callback), get + encoded);
			}
			
		} catch (Exception e) {
			// Any failure, including one thrown inside the request call, is reported as an
			// encoding error and the cause is dropped.
			callback.fail(new IoException("Google Translate: error encoding: \"" + text + "\"."));
		}
	}
	
}
