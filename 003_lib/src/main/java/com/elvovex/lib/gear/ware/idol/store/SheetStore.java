/*
 * Remote store for sheet queries. create asks the Rota for the "sheet" query under the given unit.
 * It gives AbstractRemoteStore Listing.serializer as reader and IdolProperty.serializer as writer,
 * and, unlike CargoStore, also supplies CargoRecord.codec as filter.
 */
package com.elvovex.lib.gear.ware.idol.store;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.image.IdolProperty;
import com.elvovex.lib.gear.ware.image.Listing;
import com.elvovex.lib.loader.Serializer;

public final class SheetStore extends AbstractRemoteStore implements SheetHandle {

	public SheetStore(Pages pages, SecretKey key, AuthState user) {
		super(pages, key, user);
	}
	
	/**
	 * Shares the unit, salt and user with the other idol stores built in IdolCache.create.
	 */
	public static SheetStore create(Rota rota, String unit, SecretKey salt, AuthState user) {
		return new SheetStore(rota.requestQuery(unit, "sheet"), salt, user);
	}

	@Override
	protected Serializer getReader() {
		return Listing.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return IdolProperty.serializer;
	}

	@Override
	protected Serializer getFilter() {
		return CargoRecord.codec;
	}

}
