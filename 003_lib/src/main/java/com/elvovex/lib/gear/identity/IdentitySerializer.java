/*
 * Stores an identity as the play and the user id held in its wrapped pair, each through its own
 * serializer.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

class IdentitySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Identity)object);
	}
	
	protected void write(OpWriter out, Identity obj) throws IoException {
		// The wrapped value is cast to the pair; its first element is the play and its second the
		// user id.
		Play.SERIALIZER.write(out, ((ComparablePair)obj.getValue()).getFirst());
		UserId.serializer.write(out, ((ComparablePair)obj.getValue()).getSecond());
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	protected Identity read(OpReader in, int version) throws IoException {
		// Java evaluates arguments left to right, so the play is read before the user id, matching
		// the write order.
		return new Identity((Play)Play.SERIALIZER.read(in), (UserId)UserId.serializer.read(in));
	}
	
}
