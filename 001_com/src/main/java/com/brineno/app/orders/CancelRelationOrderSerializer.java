/*
 * Writes and reads the four fields of a CancelRelationOrder in a fixed sequence: source key,
 * target key, minimum cost, maximum cost. readOrder must consume them in exactly the order
 * writeOrder emits them, or the fields shift. The format version is ignored, and a read order gets
 * id 0 rather than its creation turn.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Serializer for {@link CancelRelationOrder}.
 */
final class CancelRelationOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, CancelRelationOrder n) throws IoException {
		ByteValue.SERIALIZER.write(out, n.source);
		ByteValue.SERIALIZER.write(out, n.target);
		out.writeInt(n.minCost);
		out.writeInt(n.maxCost);
	}

	protected CancelRelationOrder readOrder(OpReader in, int version) throws IoException {
		// Id 0 is used because no id is written to the stream.
		CancelRelationOrder n = new CancelRelationOrder(0);
		n.source = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.target = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.minCost = in.readInt();
		n.maxCost = in.readInt();
		return n;
	}
	
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object beanObject) throws IoException {
		// Passing an object of any other type fails on this cast.
		CancelRelationOrder bean = (CancelRelationOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
