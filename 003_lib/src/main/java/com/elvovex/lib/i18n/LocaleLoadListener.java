/*
 * Callback for loading one locale's translations. On success it wraps the messages into a
 * single-locale MessageBundle, stores it in the shared result holder and reports it. On failure it
 * logs a warning and still reports success with EMPTY, so a missing file leaves the caller with
 * the default messages instead of an error.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.ResultHolder;

class LocaleLoadListener extends Callback {

	final Callback listener;
	final Locale locale;
	final ResultHolder result;
	final StoredResource source;
	final String bundleName;
	final String extension;
	
	LocaleLoadListener(Callback listener, Locale locale, ResultHolder result, StoredResource directory, String bundleName, String extension) {
		this.listener = listener;
		this.locale = locale;
		this.result = result;
		this.source = directory;
		this.bundleName = bundleName;
		this.extension = extension;
	}
	
	@Override
	public void update(float normid) {
		listener.update(normid);
	}
	
	public void onLoaded(BundleMessages msgs) {
		Messages result;
		// For a SERBIAN request, MessageBundle.load reads the Serbian Cyrillic file, so its
		// messages are wrapped and transliterated here.
		if (locale.equals(Locale.SERBIAN)) {
			// Serbian Cyrillic messages are provided as Serbian
			result = new EscapedTranslation(this, msgs);
		} else {
			result = msgs;
		}
		this.result.value = MessageBundle.of(result);
		listener.succeed((MessageBundle)this.result.value);
	}
	
	@Override
	public void fail(Exception e) {
		// The logged name follows the file pattern prefix_xx_XX.extension under the source
		// directory.
		Log.warn("Error loading " + source.getType().getName() + source.getPath() + this.bundleName + "_" + locale.getUnderscoreCode(false) + "." + this.extension + " (using default).");
		
		// default
		this.result.value = MessageBundle.EMPTY;
		listener.succeed((MessageBundle)this.result.value);
	}
	
	@Override
	public void succeed(Object message) {
		// The loader is expected to deliver a BundleMessages here, and the cast throws if it does
		// not.
		this.onLoaded((BundleMessages)message);
	}

}
