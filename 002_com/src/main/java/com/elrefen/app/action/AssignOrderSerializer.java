/*
 * Encodes and decodes a Packet410 as its two identifiers, source then target, each through
 * Identifier.SERIALIZER. writeValue and readValue are the codec's entry points and hand off to the
 * typed writeAssign and readAssign.
 */
package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.data.id.Identifier;

final class AssignOrderSerializer extends ObjectCodec {
		
	@Override
	protected int tag() {
		return 1;
	}

	protected void writeAssign(DataWriter out, Packet410 packet) {
	  out.writeCount(1);

	  // Source goes before target, and readAssign reads them back in that same order; swapping
	  // either side would swap the two references.
	  Identifier.SERIALIZER.write(out, packet.sourceRef);
	  Identifier.SERIALIZER.write(out, packet.targetRef);
	}

	@Override
	protected void writeValue(DataWriter out, Object value) {
	  Packet410 packet = (Packet410) value;
	  writeAssign(out, packet);
	}

	protected Packet410 readAssign(StructuredReader reader, int fileVersion) throws LocalizedException {
		Packet410 packet = new Packet410();
		
	  packet.sourceRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  packet.targetRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return packet;
	}

	@Override
	protected Object readValue(StructuredReader reader, int fileVersion) throws LocalizedException {
		return readAssign(reader, fileVersion);
	}

}
