package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.DataReader;
import com.elvovex.lib.data.codec.stream.DataWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Serializer for {@link StaticRelationOrder}.
 */
final class StaticRelationOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Field order here must match readOrder exactly; changing it breaks reading of stored orders.
	 */
	protected void writeOrder(DataWriter out, StaticRelationOrder n) throws IoException {
		Octet.serializer.writeNullable(out, n.sourceRef);
		Octet.serializer.writeNullable(out, n.targetRef);
		out.writeBoolean(n.fixed);
	}

	/**
	 * The id is read as 0 rather than restored; version is not used, so any layout change needs a
	 * new check here.
	 */
	protected StaticRelationOrder readOrder(DataReader in, int version) {
		StaticRelationOrder n = new StaticRelationOrder(0);
		n.sourceRef = (Octet)Octet.serializer.readValue(in);
		n.targetRef = (Octet)Octet.serializer.readValue(in);
		n.fixed = in.readBoolean();
		return n;
	}
	
	
	@Override
	protected Object readData(DataReader in, int version) {
		return readOrder(in, version);
	}
	
	@Override
	protected void writeData(DataWriter out, Object beanObject) throws IoException {
		StaticRelationOrder bean = (StaticRelationOrder)beanObject;
		writeOrder(out, bean);
	}
	
}
