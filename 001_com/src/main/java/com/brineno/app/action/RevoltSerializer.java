/*
 * Encodes a revolt as the region key, the transfer count and the owner key, with writeAltValue
 * calls between them; reading takes the region key, and then reads the other two fields only when
 * the stream version is at least two.
 */
package com.brineno.app.action;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class RevoltSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}
	
	protected void write(OpWriter o, Revolt msg) throws IoException {
		ByteValue.SERIALIZER.write(o, msg.region);
		o.writeAltValue(2);
		o.writeInt(msg.transferCount);
		ByteValue.SERIALIZER.write(o, msg.owner);
		o.writeAltValue(1);
	}

	protected Revolt read(OpReader i, int ver) throws IoException {
		Revolt msg = new Revolt();
		msg.region = (ByteValue)ByteValue.SERIALIZER.read(i);
		if (ver >= 2) {
			msg.transferCount = i.readInt();
			msg.owner = (ByteValue)ByteValue.SERIALIZER.read(i);
		} else {
			// Older streams give a count of zero and no owner key; a count of zero sends Revolt's
			// notification down its single-capital branch.
			msg.transferCount = 0;
			msg.owner = null;
		}
		return msg;
	}

	@Override
	protected Object readBody(OpReader i, int ver) throws IoException {
		return read(i, ver);
	}

	@Override
	protected void writeBody(OpWriter o, Object a) throws IoException {
		write(o, (Revolt)a);
	}
}
