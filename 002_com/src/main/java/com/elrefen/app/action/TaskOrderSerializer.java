/*
 * Encodes and decodes a Packet408 as its single location identifier through Identifier.SERIALIZER.
 * writeValue and readValue are the codec entry points and hand off to writeTask and readTask.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.data.id.Identifier;

final class TaskOrderSerializer extends ObjectCodec {
		
	@Override
	protected int tag() {
		return 1;
	}

	protected void writeTask(DataWriter out, Packet408 packet) {
	  out.writeCount(1);

	  Identifier.SERIALIZER.write(out, packet.locationRef);
	}

	@Override
	protected void writeValue(DataWriter out, Object value) {
	  Packet408 packet = (Packet408) value;
	  writeTask(out, packet);
	}

	protected Packet408 readTask(StructuredReader reader, int fileVersion) throws LocalizedException {
		// The package-private constructor is reachable because this codec shares the package, so
		// decoding does not go through the checks that Packet408.create applies.
		Packet408 packet = new Packet408();
		
	  packet.locationRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return packet;
	}

	@Override
	protected Object readValue(StructuredReader reader, int fileVersion) throws LocalizedException {
		return readTask(reader, fileVersion);
	}

}
