package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Serializer for {@link DiplomacyMessageOrder}: the message id, the id of the player who holds
 * it, then the active flag.
 */
final class DiplomacyMessageOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, DiplomacyMessageOrder n) throws IoException {
		ByteValue.SERIALIZER.write(out, n.messageRef);
		ByteValue.SERIALIZER.write(out, n.targetRef);
		out.writeBoolean(n.active);
	}

	/**
	 * Created with id 0, as the other order serializers do.
	 */
	protected DiplomacyMessageOrder readOrder(OpReader in, int version) throws IoException {
		DiplomacyMessageOrder n = new DiplomacyMessageOrder(0);
		n.messageRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.targetRef = (ByteValue)ByteValue.SERIALIZER.read(in);
		n.active = in.readBoolean();
		return n;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object beanObject) throws IoException {
		DiplomacyMessageOrder bean = (DiplomacyMessageOrder)beanObject;
		writeOrder(out, bean);
	}

}
