package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Filter of an echelon range query: the level of the ranking and the type of user ranked.
 */
public final class EchelonFilter extends PageEntry {

	public static final AbstractSerializer SERIALIZER = new EchelonFilterSerializer();

	EchelonFilter() {
		// used by the serializer
	}

	public EchelonFilter(Level level, UserType type) {
		setMeta(level);
		setBody(type);
	}

}
