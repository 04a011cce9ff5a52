package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.DataReader;
import com.elvovex.lib.data.codec.stream.DataWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Serializer for {@link CancelRelationOrder}.
 */
final class CancelRelationOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Two nullable ids then two ints; the read side must match this order.
	 */
	protected void writeOrder(DataWriter out, CancelRelationOrder n) throws IoException {
		Octet.serializer.writeNullable(out, n.source);
		Octet.serializer.writeNullable(out, n.target);
		out.writeInt(n.minCost);
		out.writeInt(n.maxCost);
	}

	/**
	 * Id is set to 0 and version is not consulted.
	 */
	protected CancelRelationOrder readOrder(DataReader in, int version) {
		CancelRelationOrder n = new CancelRelationOrder(0);
		n.source = (Octet)Octet.serializer.readValue(in);
		n.target = (Octet)Octet.serializer.readValue(in);
		n.minCost = in.readInt();
		n.maxCost = in.readInt();
		return n;
	}
	
	
	@Override
	protected Object readData(DataReader in, int version) {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeData(DataWriter out, Object beanObject) throws IoException {
		CancelRelationOrder bean = (CancelRelationOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
