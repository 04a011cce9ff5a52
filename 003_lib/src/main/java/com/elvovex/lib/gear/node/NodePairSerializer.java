/*
 * Writes a NodePair as its first UserId and then its second, both taken from the wrapped
 * ComparablePair, and rebuilds it from two UserId reads.
 */
package com.elvovex.lib.gear.node;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

class NodePairSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, NodePair object) throws IoException {
		// The cast relies on the ComparablePair that NodePair's constructor wraps.
		UserId.serializer.write(writer, (UserId)((ComparablePair)object.getValue()).getFirst());
		UserId.serializer.write(writer, (UserId)((ComparablePair)object.getValue()).getSecond());
	}
	
	protected NodePair read(OpReader reader, int version) throws IoException {
		// Java evaluates arguments left to right, so the first UserId read becomes id1 and the
		// second becomes id2, matching the write order.
		return new NodePair((UserId)UserId.serializer.read(reader), (UserId)UserId.serializer.read(reader));
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (NodePair)object);
	}

}
