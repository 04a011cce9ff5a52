/*
 * Serializes a RecallOrder as its one target key and rebuilds it with ordinal 0. RecallOrder.CODEC
 * refers to this class. writeBody casts its argument to RecallOrder.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class StaticTargetOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, RecallOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
	}

	protected RecallOrder readOrder(OpReader in, int version) throws IoException {
		// No turn is stored, so the ordinal is 0.
		RecallOrder order = new RecallOrder(0);
		order.target = (ByteValue)ByteValue.SERIALIZER.read(in);
		return order;
	}	

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		this.writeOrder(out, (RecallOrder)data);
	}

}
