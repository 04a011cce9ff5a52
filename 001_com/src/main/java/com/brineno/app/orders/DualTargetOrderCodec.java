/*
 * Serializes a DualTargetOrder as two ByteValue keys, target first and then secondTarget, and
 * rebuilds it from that same sequence. readBody and writeBody are the AbstractSerializer hooks,
 * and both delegate to the typed helpers.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class DualTargetOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, DualTargetOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		ByteValue.SERIALIZER.write(out, order.secondTarget);
	}

	protected DualTargetOrder readOrder(OpReader in, int version) throws IoException {
		// The ordinal is not in the stream, so an order read back is built with 0 rather than the
		// turn it was created on.
		DualTargetOrder order = new DualTargetOrder(0);
		// Reads must match the order of the writes: target first, then secondTarget.
		order.target = (ByteValue)ByteValue.SERIALIZER.read(in);
		order.secondTarget = (ByteValue)ByteValue.SERIALIZER.read(in);
		return order;
	}	

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		this.writeOrder(out, (DualTargetOrder)data);
	}

}
