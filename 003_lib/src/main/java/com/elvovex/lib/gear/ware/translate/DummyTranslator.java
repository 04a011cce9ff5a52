/*
 * Stands in as a translator that rejects every request through the callback's fail path. Its type
 * is the shared NA_TYPE, for which the typed serializer writes no body.
 */
package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.locale.Locale;

/**
 * Placeholder translation API for unknown or missing types; it always fails to translate.
 */
public final class DummyTranslator extends TypedTranslator {
	
	public final static TranslationType NA_TYPE = new DummyType(null, "na[i18n]: n/a");
	
	private DummyTranslator() {
		// private
	}

	/**
	 * This package-private factory is the only way to get an instance, because the constructor is
	 * private.
	 */
	static DummyTranslator create() {
		return new DummyTranslator();
	}
	
	@Override
	public TranslationType getType() {
		return NA_TYPE;
	}
	
	@Override
	public void doTranslate(Callback callback, String text, Locale from, Locale to, boolean forceRefresh) {
		callback.fail(new GeneralException("Not supported for 'dummy'."));
	}
	
}
