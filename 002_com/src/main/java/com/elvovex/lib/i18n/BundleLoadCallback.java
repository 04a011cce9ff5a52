/*
 * Turns the outcome of a batch load into calls on one target callback. Progress and failures are
 * forwarded unchanged, and on success the loaded text becomes a TranslationBundle for the stored
 * locale.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.core.codec.collection.PropertyBundle;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;

final class BundleLoadCallback extends ThreadSafeCompletion {
	
	final Callback target;
	final Holder bundle;
	final LocaleContext locale;
	
	BundleLoadCallback(Callback target, Holder bundle, LocaleContext locale) {
		this.target = target;
		this.bundle = bundle;
		this.locale = locale;
	}

  @Override
  public void onProgress(float progress) {
    target.accept(progress);
  }

  @Override
	public void onDone() {
    PropertyBundle properties;
    // A null holder means no bundle file existed, since TranslationBundle.load passes null in that
    // case, so an empty bundle is used instead of failing.
    if (bundle != null) {
      properties = PropertyBundle.parse((String)bundle.value);
    } else {
      properties = new PropertyBundle();
    }
		TranslationBundle translation = new TranslationBundle(locale, properties);
		target.accept(translation);
	}

  @Override
	public void onFail(LocalizedException exception) {
		target.accept(exception);
	}

}
