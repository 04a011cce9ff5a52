package com.brineno.app.orders;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Codec for AllianceOrder: writes the target, then the province ids (count -1 for null), and reads them back in that order.
 */
final class AllianceOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, AllianceOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		if (order.units != null) {
			out.writeInt(order.units.size());
			for (int i = 0; i < order.units.size(); i++) {
				ByteValue.SERIALIZER.write(out, order.units.get(i));
			}
		} else {
			out.writeInt(-1);
		}
	}

	protected AllianceOrder readOrder(OpReader in, int version) throws IoException {
		AllianceOrder order = new AllianceOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		int count = in.readInt();
		if (count >= 0) {
			order.units = new ObjectList(count);
			for (int i = 0; i < count; i++) {
				order.units.add(ByteValue.SERIALIZER.read(in));
			}
		} else {
			order.units = null;
		}
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (AllianceOrder) object);
	}

}
