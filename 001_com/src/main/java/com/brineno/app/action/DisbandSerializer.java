/*
 * Writes and reads a disband message as just its army key, using the ByteValue codec; the untyped
 * body methods cast to or return through the typed read and write.
 */
package com.brineno.app.action;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class DisbandSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter o, Disband msg) throws IoException {
		ByteValue.SERIALIZER.write(o, msg.army);
	}

	protected Disband read(OpReader i, int ver) throws IoException {
		Disband msg = new Disband();
		// The message is built with the package-private constructor rather than create, so only
		// the key is restored.
		msg.army = (ByteValue)ByteValue.SERIALIZER.read(i);
		return msg;
	}

	@Override
	protected Object readBody(OpReader i, int ver) throws IoException {
		return read(i, ver);
	}

	@Override
	protected void writeBody(OpWriter o, Object a) throws IoException {
		write(o, (Disband)a);
	}
}
