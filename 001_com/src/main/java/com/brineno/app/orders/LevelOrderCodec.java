/*
 * Serializes a LevelOrder as the province key, then the player key, then the level as an int.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class LevelOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, LevelOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.unitRef);
		ByteValue.SERIALIZER.write(out, order.tileRef);
		// The level comes after both keys, so readOrder must read it last. For example, a level of
		// 3 comes back as 3 only if readInt follows the two key reads.
		out.writeInt(order.level);
	}

	protected LevelOrder readOrder(OpReader in, int version) throws IoException {
		// No id is stored in the body, so the rebuilt order has id 0.
		LevelOrder order = new LevelOrder(0);
		order.unitRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.tileRef = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.level = in.readInt();
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (LevelOrder) object);
	}

}
