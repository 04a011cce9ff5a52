/*
 * Encodes and decodes a Packet411 as two identifiers, source then target, using
 * Identifier.SERIALIZER. writeBody and readBody delegate to the typed writeTransfer and
 * readTransfer.
 */
package com.elrefen.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.data.id.Identifier;

final class TransferOrderSerializer extends AbstractSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTransfer(OpWriter out, Packet411 packet) throws IoException {
	  out.writeAltValue(1);

	  Identifier.SERIALIZER.write(out, packet.sourceRef);
	  Identifier.SERIALIZER.write(out, packet.targetRef);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
	  // A value of any other type throws ClassCastException here, before anything is written.
	  Packet411 packet = (Packet411) value;
	  writeTransfer(out, packet);
	}

	protected Packet411 readTransfer(OpReader reader, int fileVersion) throws IoException {
		Packet411 packet = new Packet411();
		
	  // Reads must follow the write order in writeTransfer, source first and target second; each
	  // read result is cast back to Identifier.
	  packet.sourceRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  packet.targetRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return packet;
	}

	@Override
	protected Object readBody(OpReader reader, int fileVersion) throws IoException {
		return readTransfer(reader, fileVersion);
	}

}
