/*
 * Serializes a DoubleTargetOrder as two ByteValue keys, unitRef first and then otherUnitRef.
 * Reading follows the same sequence.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class DoubleTargetOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, DoubleTargetOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.unitRef);
		ByteValue.SERIALIZER.write(out, order.otherUnitRef);
	}

	protected DoubleTargetOrder readOrder(OpReader in, int version) throws IoException {
		// The body holds no id, so the decoded order starts with id 0.
		DoubleTargetOrder order = new DoubleTargetOrder(0);
		// Reads must mirror writeOrder: the first key read becomes unitRef. Reversing either
		// method would swap the two units handed to MergeArmies without any error.
		order.unitRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.otherUnitRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		// Fails with ClassCastException for any object other than a DoubleTargetOrder.
		writeOrder(out, (DoubleTargetOrder) object);
	}

}
