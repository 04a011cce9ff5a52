/*
 * Callback for loading one translation bundle. A successful result is wrapped as a single-source
 * Translations and stored in the shared holder. A LocalizedException is logged with the file path,
 * and Translations.EMPTY is stored instead. Either way, the holder's value is passed to the owning
 * BatchLoader's onLoaded, so the owner never sees a failure from this loader.
 */
package com.elvovex.lib.codec;

import com.elvovex.lib.boot.app.file.Location;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.app.util.schedule.Callback;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.i18n.TranslationBundle;
import com.elvovex.lib.i18n.TranslationSource;
import com.elvovex.lib.i18n.Translations;

class DefaultingLoader implements Callback {
	final Holder holder;
	final Location context;
	final String baseName;
	final LocaleContext locale;
	final String extension;
	final BatchLoader owner;

	DefaultingLoader(BatchLoader owner, Holder holder, Location context, String baseName, LocaleContext locale, String extension) {
		this.owner = owner;
		this.holder = holder;
		this.context = context;
		this.baseName = baseName;
		this.locale = locale;
		this.extension = extension;
	}

	@Override
	public void accept(float progress) {
	}

	public void accept(TranslationBundle translations) {
		holder.value = Translations.of(new TranslationSource[]{translations});
		this.owner.onLoaded(holder.value);
	}

	@Override
	public void accept(Object result) {
		// The cast is unchecked; a result that is not a TranslationBundle throws
		// ClassCastException here.
		accept((TranslationBundle)result);
	}

	@Override
	public void accept(LocalizedException exception) {
		// fall back to the default translations
		Log.info("Error loading "+context.getOrigin().getName()+context.getFolder()+baseName+"_"+locale.getCode(false)+"."+extension+" (using default).");
		holder.value = Translations.EMPTY;
		this.owner.onLoaded(holder.value);
	}

}
