/*
 * Ties one user at one rank level to a RateTable of rates over time. create attaches an empty
 * table, while the public constructor leaves the table null. Its key is a RankWrapper of level and
 * user, built anew on each call.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

public final class RankTableRecord implements Keyed {

	public static final AbstractSerializer serializer = new UnitRankSerializer();

	final Level key;
	final UserId source;
	RateTable table;
	
	public RankTableRecord(Level key, UserId source) {
		this.key = key;
		this.source = source;
	}

	public static RankTableRecord create(Level key, UserId source) {
		RankTableRecord unitRank = new RankTableRecord(key, source);
		unitRank.table = RateTable.create();
		return unitRank;
	}
	
	public RankWrapper toReference() {
		return new RankWrapper(this.key, this.source);
	}
	
	public RateTable getTable() {
		return this.table;
	}
	
	@Override
	public Key getKey() {
		return toReference();
	}

}
