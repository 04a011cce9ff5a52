/*
 * Stores a DiplomacyMessage as four ByteValue keys, the two ledger keys and then the two player
 * keys, followed by the text. readTyped reads back in exactly that order, so adding or moving a
 * field means changing both methods the same way. The untyped readBody and writeBody cast to and
 * from DiplomacyMessage.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class DiplomacyMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTyped(OpWriter out, DiplomacyMessage msg) throws IoException {
		ByteValue.SERIALIZER.write(out, msg.firstKey);
		ByteValue.SERIALIZER.write(out, msg.secondKey);
		ByteValue.SERIALIZER.write(out,  msg.firstPlayer);
		ByteValue.SERIALIZER.write(out,  msg.secondPlayer);
		// The text written here can be null, because create keeps a null text as it is.
		out.writeString(msg.message);
	}

	/**
	 * The version is not used, so every stored message is read with this layout.
	 */
	protected DiplomacyMessage readTyped(OpReader in, int version) throws IoException {
		DiplomacyMessage msg = new DiplomacyMessage();
		msg.firstKey = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.secondKey = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.firstPlayer = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.secondPlayer = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.message = in.readString();
		return msg;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTyped(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeTyped(out, (DiplomacyMessage) value);
	}

}
