package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.StreamReader;
import com.elvovex.lib.data.codec.stream.StreamWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for StaticTargetOrder3, which holds only the unit key.
 */
final class StaticTargetOrderCodec2 extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * The unit key may be null because it is written through writeNullable.
	 */
	protected void writeOrder(StreamWriter out, StaticTargetOrder3 order) throws IoException {
		Octet.serializer.writeNullable(out, order.unitRef);
	}

	/**
	 * Orders rebuilt here get id 0, not an id from the rules.
	 */
	protected StaticTargetOrder3 readOrder(StreamReader in, int version) {
		StaticTargetOrder3 order = new StaticTargetOrder3(0);
		order.unitRef = (Octet) Octet.serializer.readValue(in);
		return order;
	}

	@Override
	protected Object readData(StreamReader in, int version) {
		return readOrder(in, version);
	}

	@Override
	protected void writeData(StreamWriter out, Object object) throws IoException {
		writeOrder(out, (StaticTargetOrder3) object);
	}

}
