/*
 * Translator that uses a subscription key to get an access token and then translates with it.
 * doTranslate sends the token request. MicrosoftTokenCallback receives the token and sends the
 * translation request, and MicrosoftResultCallback extracts the text for the caller's callback.
 * The key is the only stored state and is what the serializer persists.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.core.net.http.HttpMethod;
import com.elvovex.lib.boot.http.client.HttpRequests;
import com.elvovex.lib.boot.http.client.QueryParams;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

/**
 * Translator using the Microsoft Translator service.
 */
public final class MicrosoftTranslator extends TypedTranslator {
	
	/**
	 * Serializer that stores and restores only the subscription key.
	 */
	public static final AbstractSerializer serializer = new MicrosoftTranslatorSerializer();
	
	/**
	 * Type shared by all instances; its translate builds a browser link rather than calling the
	 * API.
	 */
	public static final TranslationType engine = new MicrosoftEngine("Microsoft", "Microsoft Translator");

	String subscriptionKey;

	/**
	 * Microsoft translator.
	 * 
	 * @param subscriptionKey The subscription key.
	 */
	public MicrosoftTranslator(String subscriptionKey) {
		this.subscriptionKey = subscriptionKey;
	}

	@Override
	public TranslationType getType() {
		return engine;
	}

	/**
	 * @return The subscription key being used.
	 */
	public String getSubscriptionKey() {
		return this.subscriptionKey;
	}
	
	@Override
	public void doTranslate(Callback callback, String text, Locale sourceLanguage, Locale targetLanguage, boolean ignoreSource) {
		// obtain pre-authorization token (using subscription key)
		if (ignoreSource) sourceLanguage = null;
		// With ignoreSource set, the source locale is dropped before the token step. The token
		// request has no query parameters and an empty body, and its response string is used as
		// the token.
		HttpRequests.send(new MicrosoftTokenCallback(this, sourceLanguage, targetLanguage, callback, text), HttpMethod.POST,
				QueryParams.create(3)
					.addParameter("Content-Type", "application/json")
					.addParameter("Accept", "application/jwt")
					.addParameter("Ocp-Apim-Subscription-Key", subscriptionKey),
				"https://api.cognitive.microsoft.com/sts/v1.0/issueToken", (String) null, "");
	}

}
