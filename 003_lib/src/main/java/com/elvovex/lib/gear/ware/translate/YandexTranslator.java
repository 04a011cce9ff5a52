package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.http.client.HttpRequests;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;

import java.net.URLEncoder;

/**
 * Yandex.Translate.
 */
public final class YandexTranslator extends TypedTranslator {

	/**
	 * Stores only the API key.
	 */
	public static final AbstractSerializer serializer = new YandexSerializer();
	
	public static final TranslationType engine = new YandexEngine("Yandex", "Yandex.Translate");
	
	String apiKey;
	
	/**
	 * @param apiKey The API key provided by Yandex.
	 */
	public YandexTranslator(String apiKey) {
		this.apiKey = apiKey;
	}
	
	@Override
	public TranslationType getType() {
		return engine;
	}
	
	/**
	 * @return The API key in use.
	 */
	public String getApiKey() {
		return apiKey;
	}
	
	@Override
	public void doTranslate(Callback callback, String text, Locale sourceLanguage, Locale targetLanguage, boolean ignoreSource) {
		try {
			// A null source lets Yandex detect the language and drops the "xx-" prefix from lang.
			if (ignoreSource) sourceLanguage = null;
			
			// NOTE: We use the "code" as the locale code.
			String sourceCode = sourceLanguage != null ? sourceLanguage.getLanguage().getCode() : null;
			// A null target falls back to English.
			String targetCode = targetLanguage != null ? targetLanguage.getLanguage().getCode() : Language.EN.getCode();
			
			// no need to translate if source and target is the same language!
			if ((sourceCode != null) && sourceCode.equals(targetCode)) {
				callback.succeed(text);
				
			} else {
				// translate the text
				String t = URLEncoder.encode(text, "UTF-8");
				String url = "https://translate.yandex.net/api/v1.5/tr/translate?key=" + apiKey + "&text=" + t
						+ "&lang=" + (sourceCode != null ? sourceCode + "-" : "") + targetCode + "&format=plain";
							
				// schedule request
				HttpRequests.get(new YandexTranslateCallback(this, callback), url);
			}
		} catch (Exception e) {
			callback.fail(new IoException("Yandex.Translate: error encoding: \"" + text + "\"."));
		}
	}
	
}
