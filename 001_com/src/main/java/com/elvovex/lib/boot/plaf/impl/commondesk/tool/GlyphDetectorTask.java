package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.common.resource.AsyncResource;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.common.util.text.MessageBundleLoader;

/**
 * Loads the message bundle for every locale, then checks them for missing glyphs.
 */
final class GlyphDetectorTask extends ThreadSafeVoidCallback {

	final Locale[] locales;
	final StoredResource file;
	final String bundle;
	final String fileName;
	final Callback callback;
	
	GlyphDetectorTask(Locale[] locales, StoredResource file, String bundle, String fileName, Callback callback) {
		this.locales = locales;
		this.file = file;
		this.bundle = bundle;
		this.fileName = fileName;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// With no locales the callback is never called.
		if (locales.length == 0) {
			Log.error("No locales found.");
			
			return;
		}
		
		
		// get resource loader
		RootLoader loader = RootLoader.getInstance();

		// load messagebundle per locale
		AsyncResource[] resources = new AsyncResource[locales.length];

		// load for each locale
		for (int i = 0; i < locales.length; i++) {
			// start a loading session
			resources[i] = MessageBundleLoader.load(loader.getContext(), locales[i], file, bundle, fileName);
		}
		
		
		// done
		loader.whenLoaded(new MessageGlyphTask(this, resources));
	}
	
	@Override
	public void onFail(Exception reason) {
		// log error
		Log.warn("Error loading locales to detect missing glyphs", reason);

		// pass on error
		callback.fail(reason);
	}
}
