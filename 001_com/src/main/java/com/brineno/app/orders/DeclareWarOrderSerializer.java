/*
 * Writes and reads a DeclareWarOrder as source key, target key, war cost, base cost, in that
 * order. readOrder must mirror writeOrder exactly, or values land in the wrong fields. The version
 * argument is unused, and read orders carry id 0 instead of their creation turn.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Serializer for {@link DeclareWarOrder}.
 */
final class DeclareWarOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, DeclareWarOrder n) throws IoException {
		ByteValue.SERIALIZER.write(out, n.source);
		ByteValue.SERIALIZER.write(out, n.target);
		out.writeInt(n.warCost);
		out.writeInt(n.baseCost);
	}

	protected DeclareWarOrder readOrder(OpReader in, int version) throws IoException {
		// No id is stored, so every read order starts with 0.
		DeclareWarOrder n = new DeclareWarOrder(0);
		n.source = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.target = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.warCost = in.readInt();
		n.baseCost = in.readInt();
		return n;
	}
	
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object beanObject) throws IoException {
		// Any other object type fails on this cast.
		DeclareWarOrder bean = (DeclareWarOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
