package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.gear.account.UserId;

/**
 * Wraps a level and a user id as one ComparablePair value; SERIALIZER writes and reads it.
 */
public final class RatingPair extends Wrapper {

	public static final AbstractSerializer SERIALIZER = new RatingPairSerializer();
	
	public RatingPair(Level level, UserId userId) {
		super(new ComparablePair(level, userId));
	}

}
