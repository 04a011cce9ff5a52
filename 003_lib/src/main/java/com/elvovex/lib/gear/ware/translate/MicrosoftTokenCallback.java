/*
 * Second step of the Microsoft flow. It receives the access token, maps the source and target
 * locales to the service's codes, and posts the escaped text as a JSON array with the token as
 * bearer authorization. The result callback reads this object's callback field, so the caller's
 * callback and text travel with this object across both requests.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.core.net.http.HttpMethod;
import com.elvovex.lib.boot.http.client.HttpRequests;
import com.elvovex.lib.boot.http.client.QueryParams;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.locale.Locale;

class MicrosoftTokenCallback extends Callback {

	final MicrosoftTranslator translator;

	final Locale sourceLanguage;

	final Locale targetLanguage;

	final Callback callback;

	final String text;
	
	MicrosoftTokenCallback(MicrosoftTranslator translator, Locale sourceLanguage, Locale targetLanguage, Callback callback, String text) {
		this.translator = translator;
		this.sourceLanguage = sourceLanguage;
		this.targetLanguage = targetLanguage;
		this.callback = callback;
		this.text = text;
	}

	@Override
	public void succeed(Object result) {
		String token = (String) result;
		// A null source, as set when the source is ignored, leaves sourceCode null, so no from
		// parameter is sent.
		String sourceCode = sourceLanguage != null ? sourceLanguage.getDashedCode() : null;
		// Plain and Taiwan Chinese codes are renamed to the service's simplified and traditional
		// codes; for example, zh-TW becomes zh-CHT.
		if ("zh".equals(sourceCode)) sourceCode = "zh-CHS";
		if ("zh-TW".equals(sourceCode)) sourceCode = "zh-CHT";
		
		// A missing target defaults to English.
		String targetCode = targetLanguage != null ? targetLanguage.getDashedCode() : Locale.ENGLISH.getDashedCode();
		if ("zh".equals(targetCode)) targetCode = "zh-CHS";
		if ("zh-TW".equals(targetCode)) targetCode = "zh-CHT";
		
		// no need to translate if source and target is the same language!
		if ((sourceLanguage != null) && (sourceLanguage.getLanguage() == (targetLanguage != null ? targetLanguage : Locale.ENGLISH).getLanguage())) {
			// When source and target share a language, with the target defaulting to English, the
			// text is returned as is and no request is made.
			callback.succeed(text);
			
		} else {
			// translate the text
			QueryParams params = QueryParams.create(4);
			params.addParameter("api-version", "3.0");
			if (sourceCode != null) params.addParameter("from", sourceCode);
			params.addParameter("to", targetCode);
			
			// The body is a one-element JSON array with a Text field. escapeJson keeps quotes in
			// the text from ending the string; for example, a"b is sent as a\"b.
			String jsonText = "[{\n\t\"Text\": \"" + escapeJson(text) + "\"\n}]";
			
			// schedule request
			HttpRequests.send(new MicrosoftResultCallback(this), HttpMethod.POST,
					QueryParams.create(2)
						.addParameter("Content-Type", "application/json")
						.addParameter("Authorization", "Bearer " + token),
					"https://api.cognitive.microsofttranslator.com/translate", params, jsonText);
		}
	}
	
	@Override
	public void fail(Exception e) {
		// Reached when the token request fails; the cause is wrapped so the caller sees an I/O
		// error.
		callback.fail(new IoException(e, "Microsoft Azure: Error obtaining access token."));
	}

	/** Escapes quotes, backslashes and control characters for use inside a JSON string. */
	private static String escapeJson(String value) {
		// Null input is returned as null.
		if (value == null) return null;
		StringBuilder builder = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c == '"') || (c == '\\')) builder.append('\\').append(c);
			else if (c < 0x20) builder.append(String.format("\\u%04x", (int) c));
			else builder.append(c);
		}
		return builder.toString();
	}

}
