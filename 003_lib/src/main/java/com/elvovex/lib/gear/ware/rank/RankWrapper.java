package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/** Wraps a level and a user as a comparable pair. */
public final class RankWrapper extends Wrapper {

	/**
	 * Shared, stateless serializer instance for wrappers.
	 */
	public static final AbstractSerializer serializer = new RankWrapperSerializer();

	public RankWrapper(Level config, UserId user) {
		// Ordering and equality come from the pair, so the level is compared before the user.
		super(new ComparablePair(config, user));	
	}

}
