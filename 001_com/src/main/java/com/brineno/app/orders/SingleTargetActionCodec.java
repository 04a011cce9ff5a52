package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.codec.stream.CodecInput;
import com.elvovex.lib.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for UnitOnlyOrder, storing just the unit key; the order ordinal is not written, so read
 * orders start with ordinal 0.
 */
final class SingleTargetActionCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOrder(CodecOutput out, UnitOnlyOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.unit);
	}

	protected UnitOnlyOrder readOrder(CodecInput in, int version) {
		// Ordinal 0 because the stream holds no ordinal.
		UnitOnlyOrder order = new UnitOnlyOrder(0);
		// Read with readValue to mirror writeNullable, so a null unit written here reads back as
		// null.
		order.unit = (Octet)Octet.serializer.readValue(in);
		return order;
	}	

	@Override
	protected Object readData(CodecInput in, int version) {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		this.writeOrder(out, (UnitOnlyOrder)data);
	}

}
