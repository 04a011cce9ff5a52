package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Yandex translation callback that handles the result. 
 */
class YandexTranslateCallback extends Callback {

	/**
	 * The outer callback that receives the extracted text or a wrapped failure.
	 */
	final Callback callback;
	final YandexTranslator translator;
	
	YandexTranslateCallback(YandexTranslator translator, Callback callback) {
		this.translator = translator;
		this.callback = callback;
	}

	/**
	 * Handles the HTTP response of a call to the Yandex translate API and passes the
	 * translated text on to the callback.
	 * @param response The response to process.
	 */
	@Override
	public void succeed(Object object) {
		String response = (String) object;
		Log.info("Translation Result (Yandex.Translate)=" + response);
		
		// Takes the text between the first "<text>" and the following "</text>"; a response
		// without both of them is reported through fail.
		int start = response.indexOf("<text>");
		int end = start < 0 ? -1 : response.indexOf("</text>", start + "<text>".length());
		if (end < 0) {
			fail(new Exception("No text element in response."));
			return;
		}
		int i = start + "<text>".length();
		String result =  response.substring(i, end).trim();
		
		callback.succeed(result);
	}

	/**
	 * Every failure reaches the outer callback as an IoException, with the cause kept.
	 */
	@Override
	public void fail(Exception e) {
		callback.fail(new IoException(e, "Yandex.Translate: error obtaining translation."));
	}

}
