/*
 * A remote store bound to the "enrol" service of a query. Create asks Rota for its pages, and the
 * two overrides give AbstractRemoteStore RoomEntry.serializer as its reader and
 * RoomLink.serializer as its writer. All request handling lives in the base class.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.room.RoomEntry;
import com.elvovex.lib.gear.room.RoomLink;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public class EnrolEntry extends AbstractRemoteStore implements EnrolEntryApi {
	
	public EnrolEntry(Pages pages, SecretKey secretKey, AuthState authslate) {
		super(pages, secretKey, authslate);
	}

	public static EnrolEntry create(Rota rota, String query, SecretKey secretKey, AuthState authState) {
		return new EnrolEntry(rota.requestQuery(query, "enrol"), secretKey, authState);
	}

	@Override
	protected Serializer getReader() {
		return RoomEntry.serializer;
	}
		
	@Override
	protected Serializer getWriter() {
		return RoomLink.serializer;
	}

}
