/*
 * A remote store bound to the "sheet" service of a query, built like EnrolEntry but with
 * RoomInfo.serializer as reader, RoomKey.serializer as writer, and SheetData.serializer30 as the
 * filter serializer. The requests themselves are handled in AbstractRemoteStore.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

public class Sheet extends AbstractRemoteStore implements SheetApi {
	
	public Sheet(Pages pages, SecretKey secretKey, AuthState authState) {
		super(pages, secretKey, authState);
	}

	public static Sheet create(Rota rota, String query, SecretKey secretKey, AuthState authState) {
		return new Sheet(rota.requestQuery(query, "sheet"), secretKey, authState);
	}

	@Override
	protected Serializer getReader() {
		return RoomInfo.serializer;
	}
		
	@Override
	protected Serializer getWriter() {
		return RoomKey.serializer;
	}
	
	@Override
	protected Serializer getFilter() {
		return SheetData.serializer30;
	}

}
