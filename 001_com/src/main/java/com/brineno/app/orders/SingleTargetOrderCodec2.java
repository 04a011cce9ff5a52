/*
 * Serializes a SingleTargetOrder2 as its single unit key through ByteValue.SERIALIZER.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class SingleTargetOrderCodec2 extends AbstractSerializer {

	@Override
	protected int getTag() {
		// The same tag, 1, that every other codec in this package returns.
		return 1;
	}
	
	protected void writeOrder(OpWriter out, SingleTargetOrder2 order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.unitRef);
	}

	protected SingleTargetOrder2 readOrder(OpReader in, int version) throws IoException {
		// The body has no id, so the decoded order is built with 0.
		SingleTargetOrder2 order = new SingleTargetOrder2(0);
		order.unitRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		// Throws ClassCastException for anything but a SingleTargetOrder2.
		writeOrder(out, (SingleTargetOrder2) object);
	}

}
