package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.article.BundleKey;
import com.elvovex.lib.gear.ware.article.TranslationRecord;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.loader.Serializer;

/**
 * The locale lookup is used to fetch locale translations.
 *
 * @see LocaleLookup
 */
public class LocaleLookupService extends AbstractRemoteStore implements LocaleLookup {

	/**
	 * Constructor for a client service.
	 *
	 * @param pages the page service for communication
	 * @param secretKey the secret key
	 * @param authState the authorization state
	 */
	public LocaleLookupService(Pages pages, SecretKey secretKey, AuthState authState) {
		super(pages, secretKey, authState);
	}

	/** Static constructor for a client service on the "locale" page requested from the rota. */
	public static LocaleLookupService create(Rota rota, String realm, SecretKey secretKey, AuthState authState) {
		// The page is requested under the fixed name "locale"; the reply is a list of
		// TranslationRecord values, not a single article.
		return new LocaleLookupService(rota.requestQuery(realm, "locale"), secretKey, authState);
	}

	/** Method returning the serializer object to be used for translation record reading. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getReader() {
		// LocaleResponseHandler reads each list element with this reader.
		return TranslationRecord.serializer;
	}

	/** Method returning the serializer object to be used for bundle key writing. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getWriter() {
		return BundleKey.serializer;
	}

	@Override
	public void fetchLocale(Callback callback, long from, long count, Key2 key, Version2 version, boolean settings) {
		// Errors while writing go to the callback instead of being thrown, so callers see failures
		// only through the callback.
		try {
			PageWriter writer = beginStream();
			// The leading byte selects the request. The untagged fields follow in this order:
			// from, count, key, version, settings flag, with both range values written as longs.
			writer.writeByte2((byte) 21);
			writer.writeLong(from);
			writer.writeLong(count);
			Key2.SERIALIZER.write(writer, key);
			Version2.codec.write(writer, version);
			writer.writeBoolean(settings);
			// The handler keeps the same settings flag, so list delivery follows the flag the
			// request was sent with.
			writer.process(new LocaleResponseHandler(this, callback, settings));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
