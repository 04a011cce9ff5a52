/*
 * Serializes a TripleTargetOrder as three ByteValue keys, in the order unit, tile, owner.
 * readOrder restores them in that same order.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class TripleTargetOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, TripleTargetOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.unitRef);
		ByteValue.SERIALIZER.write(out, order.tileRef);
		ByteValue.SERIALIZER.write(out, order.ownerRef);
	}

	protected TripleTargetOrder readOrder(OpReader in, int version) throws IoException {
		// No id is stored, so the decoded order has id 0.
		TripleTargetOrder order = new TripleTargetOrder(0);
		// The three reads must follow writeOrder's sequence. All three are ByteValues, so a
		// swapped read would not fail; it would pass CombatAction the wrong keys.
		order.unitRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.tileRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.ownerRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		// The cast throws ClassCastException if the object is not a TripleTargetOrder.
		writeOrder(out, (TripleTargetOrder) object);
	}

}
