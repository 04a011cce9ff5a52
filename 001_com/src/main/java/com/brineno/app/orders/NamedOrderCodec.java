/*
 * Serializes a NamedOrder as its unit key followed by its name string.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class NamedOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOrder(OpWriter out, NamedOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.unitRef);
		// The name follows the key here, and readOrder reads them in that same sequence.
		out.writeString(order.name);
	}

	protected NamedOrder readOrder(OpReader in, int version) throws IoException {
		// No id is written, so the decoded order gets id 0.
		NamedOrder order = new NamedOrder(0);
		order.unitRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.name = in.readString();
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (NamedOrder) object);
	}

}
