package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/**
 * Identity of a user within a play (a pair of play and user id).
 */
public final class Identity extends Wrapper {
	
	// serializer
	public final static AbstractSerializer SERIALIZER = new IdentitySerializer();
	
	/**
	 * The play and user are wrapped as one ordered pair, so two identities are the same only when
	 * both the play and the user match.
	 */
	public Identity (Play showId, UserId id) {
		super(new ComparablePair(showId, id));
	}
	
}
