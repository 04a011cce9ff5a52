/*
 * Remote session over the idol item pages. create requests the pages for the given unit from the
 * Rota and pairs them with the salt and the user.
 */
package com.elvovex.lib.gear.ware.idol.item;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public final class ItemStore extends RemoteSession implements ItemHandle {

	public ItemStore(Pages pages, SecretKey key, AuthState user) {
		super(pages, key, user);
	}
	
	public static ItemStore create(Rota rota, String unit, SecretKey salt, AuthState user) {
		return new ItemStore(rota.request(unit), salt, user);
	}

}
