/*
 * Writes and reads a StaticRelationOrder as the inquiry key, the player key and the flag, in that
 * order. readOrder mirrors writeOrder step for step, so both must change together. The format
 * version passed in is ignored. Orders read back carry id 0 rather than their creation turn.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Serializer for {@link StaticRelationOrder}.
 */
final class StaticRelationOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, StaticRelationOrder n) throws IoException {
		ByteValue.SERIALIZER.write(out, n.sourceRef);
		ByteValue.SERIALIZER.write(out, n.targetRef);
		// The flag comes last, matching the readBoolean in readOrder.
		out.writeBoolean(n.fixed);
	}

	protected StaticRelationOrder readOrder(OpReader in, int version) throws IoException {
		// The id is not serialized, so read orders start at 0.
		StaticRelationOrder n = new StaticRelationOrder(0);
		n.sourceRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.targetRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.fixed = in.readBoolean();
		return n;
	}
	
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object beanObject) throws IoException {
		// Passing any other type fails on this cast.
		StaticRelationOrder bean = (StaticRelationOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
