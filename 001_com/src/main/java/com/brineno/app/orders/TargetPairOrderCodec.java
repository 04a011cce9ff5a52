package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.codec.stream.CodecInput;
import com.elvovex.lib.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for TargetPairOrder; the field layout matches DualTargetOrderCodec, so write and read
 * order must stay in step.
 */
final class TargetPairOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOrder(CodecOutput out, TargetPairOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.target);
		Octet.serializer.writeNullable(out, order.secondTarget);
	}

	protected TargetPairOrder readOrder(CodecInput in, int version) {
		// No ordinal is stored, so decoded orders always start at 0.
		TargetPairOrder order = new TargetPairOrder(0);
		order.target = (Octet)Octet.serializer.readValue(in);
		order.secondTarget = (Octet)Octet.serializer.readValue(in);
		return order;
	}	

	@Override
	protected Object readData(CodecInput in, int version) {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		this.writeOrder(out, (TargetPairOrder)data);
	}

}
