package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Unwraps the Google Translate response and hands only the translated text to the wrapped
 * callback; failures are wrapped in an IoException first.
 */
class GoogleTranslateCallback extends Callback {

	final GoogleTranslator translator;

	final Callback callback;

	GoogleTranslateCallback(GoogleTranslator translator, Callback callback) {
		this.translator = translator;
		this.callback = callback;
	}

	@Override
	public void succeed(Object object) {
		String result = (String) object;
		Log.debug("Translation Result (Google Translate)={0}", result);
		
		// obtain translated text from response payload
		String jsonIdentifier = "\"translatedText\": \"";
		// If the key or the line break is not found, the response is reported as failed.
		int k = result.indexOf(jsonIdentifier);
		int i = k + jsonIdentifier.length();
		// The minus one drops the closing quote that comes right before the line break.
		int j = result.indexOf("\n", i) - 1;
		if (k < 0 || j < i) {
			fail(new Exception("Translated text not found in response."));
			return;
		}
		result = result.substring(i, j);
		
		// call back
		callback.succeed(result);
	}
	
	@Override
	public void fail(Exception e) {
		callback.fail(new IoException(e, "Google Translate: error obtaining translation."));
	}
	
}
