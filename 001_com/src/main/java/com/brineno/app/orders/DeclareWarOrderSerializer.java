package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.DataReader;
import com.elvovex.lib.data.codec.stream.DataWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Serializer for {@link DeclareWarOrder}.
 */
final class DeclareWarOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Layout: two nullable ids, warCost, baseCost; readOrder must mirror it.
	 */
	protected void writeOrder(DataWriter out, DeclareWarOrder n) throws IoException {
		Octet.serializer.writeNullable(out, n.source);
		Octet.serializer.writeNullable(out, n.target);
		out.writeInt(n.warCost);
		out.writeInt(n.baseCost);
	}

	/**
	 * The id is not stored in the stream, so it is rebuilt as 0; version is ignored.
	 */
	protected DeclareWarOrder readOrder(DataReader in, int version) {
		DeclareWarOrder n = new DeclareWarOrder(0);
		n.source = (Octet)Octet.serializer.readValue(in);
		n.target = (Octet)Octet.serializer.readValue(in);
		n.warCost = in.readInt();
		n.baseCost = in.readInt();
		return n;
	}
	
	
	@Override
	protected Object readData(DataReader in, int version) {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeData(DataWriter out, Object beanObject) throws IoException {
		DeclareWarOrder bean = (DeclareWarOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
