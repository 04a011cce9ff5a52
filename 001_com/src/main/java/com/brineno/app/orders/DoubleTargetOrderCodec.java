package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.StreamReader;
import com.elvovex.lib.data.codec.stream.StreamWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for DoubleTargetOrder: writes unitRef, then otherUnitRef.
 */
final class DoubleTargetOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Each key may be null because both are written through writeNullable.
	 */
	protected void writeOrder(StreamWriter out, DoubleTargetOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.unitRef);
		Octet.serializer.writeNullable(out, order.otherUnitRef);
	}

	/**
	 * The two keys are read in the order they were written; swapping them would swap the units in
	 * the merge. The id is 0.
	 */
	protected DoubleTargetOrder readOrder(StreamReader in, int version) {
		DoubleTargetOrder order = new DoubleTargetOrder(0);
		order.unitRef = (Octet) Octet.serializer.readValue(in);
		order.otherUnitRef = (Octet) Octet.serializer.readValue(in);
		return order;
	}

	@Override
	protected Object readData(StreamReader in, int version) {
		return readOrder(in, version);
	}

	@Override
	protected void writeData(StreamWriter out, Object object) throws IoException {
		writeOrder(out, (DoubleTargetOrder) object);
	}

}
