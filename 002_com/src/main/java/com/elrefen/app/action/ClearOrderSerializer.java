package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.data.id.Identifier;

final class ClearOrderSerializer extends AbstractSerializer {
		
	@Override
	protected int tag() {
		return 1;
	}

	protected void writeClear(OpWriter out, Packet421 packet) {
	  out.writeCount(1);

	  Identifier.SERIALIZER.write(out, packet.locationRef);
	}

	@Override
	protected void writeValue(OpWriter out, Object value) {
	  Packet421 packet = (Packet421) value;
	  writeClear(out, packet);
	}

	protected Packet421 readClear(OpReader reader, int fileVersion) throws LocalizedException {
		Packet421 packet = new Packet421();
		
	  packet.locationRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return packet;
	}

	@Override
	protected Object readValue(OpReader reader, int fileVersion) throws LocalizedException {
		return readClear(reader, fileVersion);
	}

}
