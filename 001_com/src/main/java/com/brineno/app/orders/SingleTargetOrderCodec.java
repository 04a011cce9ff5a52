/*
 * Serializes a SingleTargetOrder as its one target key and rebuilds it with ordinal 0, since the
 * turn is not written. readBody and writeBody delegate to the typed helpers through a cast.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class SingleTargetOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, SingleTargetOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
	}

	protected SingleTargetOrder readOrder(OpReader in, int version) throws IoException {
		// The ordinal is not in the stream, so it is set to 0 here.
		SingleTargetOrder order = new SingleTargetOrder(0);
		order.target = (ByteValue)ByteValue.SERIALIZER.read(in);
		return order;
	}	

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		this.writeOrder(out, (SingleTargetOrder)data);
	}

}
