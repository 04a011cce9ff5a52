/*
 * Serializes a StaticTargetOrder as its target key followed by its owner, which is written with
 * the PercentLevel serializer. readOrder reverses the same two steps in the same sequence.
 */
package com.brineno.app.orders;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class OrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, StaticTargetOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		// The owner is encoded by PercentLevel's own serializer, not ByteValue's, so its byte
		// layout is whatever that serializer writes.
		PercentLevel.serializer.write(out, order.owner);
	}

	protected StaticTargetOrder readOrder(OpReader in, int version) throws IoException {
		// The body carries no id, so the rebuilt order has id 0.
		StaticTargetOrder order = new StaticTargetOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		// The cast fails if the value read at this point is not a PercentLevel.
		order.owner = (PercentLevel) PercentLevel.serializer.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (StaticTargetOrder) object);
	}

}
