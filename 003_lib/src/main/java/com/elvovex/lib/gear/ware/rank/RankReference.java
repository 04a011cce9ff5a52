/*
 * Identifies a rank record by wrapping a ComparablePair of level and user, so two references with
 * equal parts can be compared.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.gear.account.UserId;

public final class RankReference extends Wrapper {

	public static final AbstractSerializer serializer = new RankReferenceSerializer();

	public RankReference(Level key, UserId source) {
		super(new ComparablePair(key, source));
	}

}
