/*
 * Stores a UnitTransfer as the unit key, the owner key and the boolean flag. readTyped reads them
 * back in the same order, and the untyped readBody and writeBody cast to and from UnitTransfer.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class UnitTransferSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTyped(OpWriter out, UnitTransfer msg) throws IoException {
		ByteValue.SERIALIZER.write(out, msg.unit);
		ByteValue.SERIALIZER.write(out,  msg.owner);
		out.writeBoolean(msg.flag);
	}

	/**
	 * The version is ignored, so all stored data is read with this one layout.
	 */
	protected UnitTransfer readTyped(OpReader in, int version) throws IoException {
		UnitTransfer msg = new UnitTransfer();
		msg.unit = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.owner = (ByteValue) ByteValue.SERIALIZER.read(in);
		msg.flag = in.readBoolean();
		return msg;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readTyped(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeTyped(out, (UnitTransfer) value);
	}

}
