package com.brineno.app.orders;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.StreamReader;
import com.elvovex.lib.data.codec.stream.StreamWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for StaticTargetOrder: writes the target, then the owner, and reads them back in that same
 * order.
 */
final class OrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Either field may be null because both are written through writeNullable.
	 */
	protected void writeOrder(StreamWriter out, StaticTargetOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.target);
		PercentLevel.serializer.writeNullable(out, order.owner);
	}

	/**
	 * Reads the fields in the order writeOrder wrote them; swapping the two reads would assign
	 * each value to the wrong field. The id passed here is 0.
	 */
	protected StaticTargetOrder readOrder(StreamReader in, int version) {
		StaticTargetOrder order = new StaticTargetOrder(0);
		order.target = (Octet) Octet.serializer.readValue(in);
		order.owner = (PercentLevel) PercentLevel.serializer.readValue(in);
		return order;
	}

	@Override
	protected Object readData(StreamReader in, int version) {
		return readOrder(in, version);
	}

	@Override
	protected void writeData(StreamWriter out, Object object) throws IoException {
		writeOrder(out, (StaticTargetOrder) object);
	}

}
