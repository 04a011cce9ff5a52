/*
 * Remote store for cargo queries. create asks the Rota for the "cargo" query under the given unit.
 * The store gives AbstractRemoteStore ItemBinding.serializer as its reader and
 * IdolProperty.serializer as its writer. IdolProperty is the same key type that
 * IdolCache.writeCargo passes in.
 */
package com.elvovex.lib.gear.ware.idol.store;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.image.IdolProperty;
import com.elvovex.lib.gear.ware.image.ItemBinding;
import com.elvovex.lib.loader.Serializer;

public final class CargoStore extends AbstractRemoteStore implements CargoHandle {

	public CargoStore(Pages pages, SecretKey key, AuthState user) {
		super(pages, key, user);
	}
	
	public static CargoStore create(Rota rota, String unit, SecretKey salt, AuthState user) {
		return new CargoStore(rota.requestQuery(unit, "cargo"), salt, user);
	}

	@Override
	protected Serializer getReader() {
		return ItemBinding.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return IdolProperty.serializer;
	}

}
