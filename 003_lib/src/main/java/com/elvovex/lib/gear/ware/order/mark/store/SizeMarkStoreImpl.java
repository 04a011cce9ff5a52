/*
 * Binds the remote store base to the pages of the mark_tribute query. It supplies three
 * serializers: award entries for reading, award lists for writing and MarkEntry for filtering.
 * MarkCache.open reaches it through create, passing the query name and the rota salt.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.ware.achievement.AwardEntry;
import com.elvovex.lib.gear.ware.achievement.AwardList;

public final class SizeMarkStoreImpl extends AbstractRemoteStore implements SizeMarkStore {

	public SizeMarkStoreImpl(Pages pages, SecretKey salt, AuthState authState) {
		super(pages, salt, authState);
	}

	/**
	 * The query name comes from the caller, while the second argument is fixed here as
	 * mark_tribute.
	 */
	public static SizeMarkStoreImpl create(Rota rota, String query, SecretKey salt, AuthState authState) {
		Pages pages = rota.requestQuery(query, "mark_tribute");
		return new SizeMarkStoreImpl(pages, salt, authState);
	}

	@Override
	protected Serializer getReader() {
		return AwardEntry.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return AwardList.serializer;
	}

	@Override
	protected Serializer getFilter() {
		return MarkEntry.SERIALIZER;
	}

}
