/*
 * Bridges the loader's completion callback to a caller's Callback. Progress and failures pass
 * straight through. On success, the loaded bundle text, or an empty set when no holder exists,
 * becomes a BundleMessages for the locale. It is stored in the shared output holder and then
 * handed to the caller.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.StringProperties;

class BundleCallback extends ThreadSafeVoidCallback {

	final Callback callback;
	final ResultHolder translations;
	final ResultHolder output;
	final Locale locale;
	
	BundleCallback(Callback callback, ResultHolder translations, ResultHolder output, Locale locale) {
		this.callback = callback;
		this.translations = translations;
		this.output = output;
		this.locale = locale;
	}
	
	@Override
	public void onUpdate(float progress) {
		this.callback.update(progress);
	}
	
	@Override
	public void onSucceed() {
		StringProperties props;
		if (translations != null) {
			// receive the translations in bundled message format
			props = StringProperties.parse((String) translations.value);
		} else {
			// no bundle file loaded: use empty translations
			props = new StringProperties();
		}
		// The holder is filled before succeed runs, so anyone polling output sees the result by
		// the time the caller is notified.
		output.value = new BundleMessages(locale, props);
		this.callback.succeed((BundleMessages) output.value);
	}
	
	@Override
	public void onFail(Exception exception) {
		this.callback.fail(exception);
	}
}
