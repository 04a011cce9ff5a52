/*
 * Callback that runs once the available locales have been loaded into a Holder. For each Locale it
 * queues a bundle load on a new BatchLoader using the resource loader, locale path and locale
 * name. It then starts the batch with a GlyphBundleTask that checks the loaded bundles for missing
 * glyphs. A failed locale load is only logged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.app.resource.ResourceLoader;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.locale.Locale;

final class LocaleDetectTask extends ThreadSafeVoidCallback {
	
	final Holder locales;
	final ResourceLoader detector;
	final String localePath;
	final String localeName;
	
	LocaleDetectTask(Holder locales, ResourceLoader detector, String localePath, String localeName) {
		this.locales = locales;
		this.detector = detector;
		this.localePath = localePath;
		this.localeName = localeName;
	}
	
	@Override
	public void onUpdate(float progress) { }
	
	@Override
	public void onSucceed() {
		// The holder's value must be a Locale array; with none found, only an error is
		// logged.
		if (((Locale[]) locales.value).length == 0) {
			// no locales found?!
			Log.error("No locales found.");
		} else {
			BatchLoader batchLoader = new BatchLoader();
			// bundles[i] holds the result for locale i, so GlyphBundleTask receives them in locale
			// order.
			Holder[] bundles = new Holder[((Locale[]) locales.value).length];
			for (int i = 0; i < ((Locale[]) locales.value).length; i++) {
				bundles[i] = batchLoader.loadBundleLocaleResult(detector, ((Locale[]) locales.value)[i], localePath, localeName);
			}
			batchLoader.start(new GlyphBundleTask(this, bundles));
		}
	}

	@Override
	public void onFail(Exception exception) {
		Log.warn("Error loading locales to detect missing glyps", exception);
	}
	
}
