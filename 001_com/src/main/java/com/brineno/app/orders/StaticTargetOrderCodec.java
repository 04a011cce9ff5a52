package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.codec.stream.CodecInput;
import com.elvovex.lib.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for RecallOrder holding only the target key; the ordinal is not stored.
 */
final class StaticTargetOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOrder(CodecOutput out, RecallOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.target);
	}

	protected RecallOrder readOrder(CodecInput in, int version) {
		// Ordinal 0 because the stream holds no ordinal.
		RecallOrder order = new RecallOrder(0);
		order.target = (Octet)Octet.serializer.readValue(in);
		return order;
	}	

	@Override
	protected Object readData(CodecInput in, int version) {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		this.writeOrder(out, (RecallOrder)data);
	}

}
