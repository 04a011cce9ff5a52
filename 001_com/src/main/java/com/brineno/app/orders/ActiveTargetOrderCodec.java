/*
 * Writes and reads the body of an ActiveTargetOrder as a single ByteValue unit key, using
 * ByteValue.SERIALIZER in both directions.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class ActiveTargetOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, ActiveTargetOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.unitRef);
	}

	/**
	 * The version argument is not consulted, so every body is read the same way.
	 */
	protected ActiveTargetOrder readOrder(OpReader in, int version) throws IoException {
		// The body carries no id, so a decoded order is built here with id 0.
		ActiveTargetOrder order = new ActiveTargetOrder(0);
		order.unitRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (ActiveTargetOrder) object);
	}

}
