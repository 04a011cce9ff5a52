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
import com.elvovex.lib.gear.ware.article.TranslationKey;
import com.elvovex.lib.gear.ware.article.TranslationValue;
import com.elvovex.lib.loader.Serializer;

/**
 * The phrase lookup is used to fetch locale phrase translations.
 *
 * @see PhraseLookup
 */
public class PhraseLookupService extends AbstractRemoteStore implements PhraseLookup {

	/**
	 * Constructor for a client service.
	 *
	 * @param pages the page service for communication
	 * @param secretKey the secret key
	 * @param authState the authorization state
	 */
	public PhraseLookupService(Pages pages, SecretKey secretKey, AuthState authState) {
		super(pages, secretKey, authState);
	}

	/** Static constructor for a client service on the "phrase" page requested from the rota. */
	public static PhraseLookupService create(Rota rota, String realm, SecretKey secretKey, AuthState authState) {
		// The page is requested under the fixed name "phrase"; the reply is a list of
		// TranslationValue values.
		return new PhraseLookupService(rota.requestQuery(realm, "phrase"), secretKey, authState);		
	}

	/** Method returning the serializer object to be used for translation value reading. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getReader() {
		// PhraseResponseHandler reads each list element with this reader.
		return TranslationValue.serializer;
	}

	/** Method returning the serializer object to be used for translation key writing. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getWriter() {
		return TranslationKey.serializer;
	}

	@Override
	public void fetchPhrase(Callback callback, long from, long count, Key2 key, BundleKey bundle, boolean settings) {
		// Errors while writing go to the callback instead of being thrown, so callers see failures
		// only through the callback.
		try {
			PageWriter writer = beginStream();
			// The leading byte selects the request. The untagged fields follow in this order:
			// from, count, key, bundle, settings flag. A BundleKey takes the place the locale
			// request gives to a version.
			writer.writeByte2((byte) 21);
			writer.writeLong(from);
			writer.writeLong(count);
			Key2.SERIALIZER.write(writer, key);
			BundleKey.serializer.write(writer, bundle);
			writer.writeBoolean(settings);
			// The handler keeps the same settings flag, so list delivery follows the flag the
			// request was sent with.
			writer.process(new PhraseResponseHandler(this, callback, settings));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
