package com.brineno.app.orders;

import com.brineno.app.diplomacy.Tech;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Codec for TradeOrder: writes the target, then the cheat, and reads them back in that order.
 */
final class TradeOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, TradeOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		Tech.serializer.write(out, order.tech);
	}

	protected TradeOrder readOrder(OpReader in, int version) throws IoException {
		TradeOrder order = new TradeOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.tech = (Tech) Tech.serializer.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (TradeOrder) object);
	}

}
