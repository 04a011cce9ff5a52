package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.article.Article;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.loader.Serializer;

/**
 * The domain lookup is used to fetch a domain article.
 *
 * @see DomainLookup
 */
public class DomainLookupService extends AbstractRemoteStore implements DomainLookup {

	/**
	 * Constructor for a client service.
	 *
	 * @param pages the page service for communication
	 * @param secretKey the secret key
	 * @param authState the authorization state
	 */
	public DomainLookupService(Pages pages, SecretKey secretKey, AuthState authState) {
		super(pages, secretKey, authState);
	}

	/** Static constructor for a client service on the "domain" page requested from the rota. */
	public static DomainLookupService create(Rota rota, String realm, SecretKey secretKey, AuthState authState) {
		// The page is requested under the fixed name "domain"; the other lookups differ only in
		// this name, the request fields and their codecs.
		return new DomainLookupService(rota.requestQuery(realm, "domain"), secretKey, authState);
	}

	/** Method returning the serializer object to be used for article reading. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getReader() {
		// DomainResponseHandler decodes the reply body with this reader, so a successful reply
		// must carry an Article.
		return Article.codec;
	}

	/** Method returning the serializer object to be used for version writing. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getWriter() {
		return Version2.codec;
	}

	@Override
	public void fetchDomain(Callback callback, Key2 key, Version2 version, boolean settings) {
		// Errors while writing go to the callback instead of being thrown, so callers see failures
		// only through the callback.
		try {
			PageWriter writer = beginStream();
			// The leading byte selects the request. The fields after it carry no tags, so their
			// order (key, version, settings flag) is the format.
			writer.writeByte2((byte) 11);
			Key2.SERIALIZER.write(writer, key);
			Version2.codec.write(writer, version);
			writer.writeBoolean(settings);
			// The handler keeps the same settings flag, so delivery follows the flag the request
			// was sent with.
			writer.process(new DomainResponseHandler(this, callback, settings));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
