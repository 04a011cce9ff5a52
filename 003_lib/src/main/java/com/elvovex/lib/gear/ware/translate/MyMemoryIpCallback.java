/*
 * Continuation used when the translator has no external IP yet. It stores the looked-up address on
 * the translator and reruns doTranslate with the saved arguments, which then takes the request
 * branch because the IP is set. Lookup failures go to the caller's callback unwrapped.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.locale.Locale;

//---- IP CALLBACK ----
	
	class MyMemoryIpCallback extends Callback {

		final MyMemoryTranslator translator;

		final Callback callback;

		final String text;
		
		final Locale sourceLanguage;
		
		final Locale targetLanguage;

		final boolean ignoreSource;
		
		MyMemoryIpCallback(MyMemoryTranslator translator, Callback callback, String text, Locale sourceLanguage, Locale targetLanguage, boolean ignoreSource) {
			this.translator = translator;
			this.callback = callback;
			this.text = text;
			this.sourceLanguage = sourceLanguage;
			this.targetLanguage = targetLanguage;
			this.ignoreSource = ignoreSource;
		}
		
		@Override
		public void succeed(Object result) {
			String ip = (String) result;
			// store our ip
			translator.ip = ip;
			
			// call translate again
			translator.doTranslate(callback, text, sourceLanguage, targetLanguage, ignoreSource);
		}
		
		@Override
		public void fail(Exception e) {
			// fail on our callback
			callback.fail(e);
		}
		
	}
