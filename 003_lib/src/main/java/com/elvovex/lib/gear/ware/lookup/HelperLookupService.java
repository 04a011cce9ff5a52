package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.article.Bookmark;
import com.elvovex.lib.gear.ware.article.Summary;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.loader.Serializer;

/**
 * The helper lookup is used to fetch a helper summary.
 *
 * @see HelperLookup
 */
public class HelperLookupService extends AbstractRemoteStore implements HelperLookup {

	/**
	 * Constructor for a client service.
	 *
	 * @param pages the page service for communication
	 * @param secretKey the secret key
	 * @param authState the authorization state
	 */
	public HelperLookupService(Pages pages, SecretKey secretKey, AuthState authState) {
		super(pages, secretKey, authState);
	}

	/** Static constructor for a client service on the "helper" page requested from the rota. */
	public static HelperLookupService create(Rota rota, String realm, SecretKey secretKey, AuthState authState) {
		// The page is requested under the fixed name "helper"; the request and reply codecs below
		// must match that page.
		return new HelperLookupService(rota.requestQuery(realm, "helper"), secretKey, authState);
	}

	/** Method returning the serializer object to be used for helper reading. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getReader() {
		// HelperResponseHandler decodes the reply body with this reader, so a successful reply
		// must carry a Summary.
		return Summary.codec;
	}

	/** Method returning the serializer object to be used for bookmark writing. */
	@SuppressWarnings("unchecked")
	@Override
	protected Serializer getWriter() {
		return Bookmark.codec;
	}

	@Override
	public void fetchHelper(Callback callback, Key2 key, Version2 version, UserId user, boolean settings) {
		// Errors while writing go to the callback instead of being thrown, so callers see failures
		// only through the callback.
		try {
			PageWriter writer = beginStream();
			// The leading byte selects the request. The untagged fields follow in this order: key,
			// version, user, settings flag.
			writer.writeByte2((byte) 11);
			Key2.SERIALIZER.write(writer, key);
			Version2.codec.write(writer, version);
			UserId.serializer.write(writer, user);
			writer.writeBoolean(settings);
			// The handler keeps the same settings flag, so delivery follows the flag the request
			// was sent with.
			writer.process(new HelperResponseHandler(this, callback, settings));
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
