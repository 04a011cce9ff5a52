package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Codec for RecruitOrder: writes the target, then the invention id, and reads them back in that order.
 */
final class RecruitOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, RecruitOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		ByteValue.SERIALIZER.write(out, order.building);
	}

	protected RecruitOrder readOrder(OpReader in, int version) throws IoException {
		RecruitOrder order = new RecruitOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.building = (ByteValue) ByteValue.SERIALIZER.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (RecruitOrder) object);
	}

}
