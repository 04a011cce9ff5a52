package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.codec.stream.CodecInput;
import com.elvovex.lib.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for SingleTargetOrder writing only the target key; field order must match between write
 * and read.
 */
final class SingleTargetOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOrder(CodecOutput out, SingleTargetOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.target);
	}

	protected SingleTargetOrder readOrder(CodecInput in, int version) {
		// The ordinal is not in the stream, so decoded orders always start at 0.
		SingleTargetOrder order = new SingleTargetOrder(0);
		order.target = (Octet)Octet.serializer.readValue(in);
		return order;
	}	

	@Override
	protected Object readData(CodecInput in, int version) {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		this.writeOrder(out, (SingleTargetOrder)data);
	}

}
