package com.brineno.app.orders;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Codec for ResearchOrder: writes the target, then the percent level, and reads them back in that order.
 */
final class ResearchOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, ResearchOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		PercentLevel.serializer.write(out, order.level);
	}

	protected ResearchOrder readOrder(OpReader in, int version) throws IoException {
		ResearchOrder order = new ResearchOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.level = (PercentLevel) PercentLevel.serializer.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (ResearchOrder) object);
	}

}
