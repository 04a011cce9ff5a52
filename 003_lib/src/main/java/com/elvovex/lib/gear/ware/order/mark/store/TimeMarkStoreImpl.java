/*
 * Binds the remote store base to the pages of the mark query, reading whole awards and writing
 * achievement ids. Unlike SizeMarkStoreImpl, it supplies no filter serializer, so the base class's
 * filter applies.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.Award;

public final class TimeMarkStoreImpl extends AbstractRemoteStore implements MarkStore {

	public TimeMarkStoreImpl(Pages pages, SecretKey salt, AuthState authState) {
		super(pages, salt, authState);
	}

	/**
	 * MarkCache.open passes "mark" as the query, so both requestQuery arguments are the same
	 * string on that path.
	 */
	public static TimeMarkStoreImpl create(Rota rota, String query, SecretKey salt, AuthState authState) {
		Pages pages = rota.requestQuery(query, "mark");
		return new TimeMarkStoreImpl(pages, salt, authState);
	}

	@Override
	protected Serializer getReader() {
		return Award.SERIALIZER;
	}

	@Override
	protected Serializer getWriter() {
		return AchievementId.SERIALIZER;
	}
}
