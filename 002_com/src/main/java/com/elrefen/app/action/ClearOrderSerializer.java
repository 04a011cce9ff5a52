/*
 * Encodes and decodes a Packet421 as its single location identifier through Identifier.SERIALIZER.
 * writeBody and readBody are the serializer's entry points and delegate to the typed writeClear
 * and readClear.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.data.id.Identifier;

final class ClearOrderSerializer extends AbstractSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeClear(OpWriter out, Packet421 packet) throws IoException {
	  out.writeAltValue(1);

	  Identifier.SERIALIZER.write(out, packet.locationRef);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
	  // Any value that is not a Packet421 fails this cast with a ClassCastException before
	  // anything is written.
	  Packet421 packet = (Packet421) value;
	  writeClear(out, packet);
	}

	protected Packet421 readClear(OpReader reader, int fileVersion) throws IoException {
		Packet421 packet = new Packet421();
		
	  packet.locationRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return packet;
	}

	@Override
	protected Object readBody(OpReader reader, int fileVersion) throws IoException {
		return readClear(reader, fileVersion);
	}

}
