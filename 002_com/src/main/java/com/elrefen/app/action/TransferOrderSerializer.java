package com.elrefen.app.action;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.data.id.Identifier;

final class TransferOrderSerializer extends AbstractSerializer {
		
	@Override
	protected int tag() {
		return 1;
	}

	protected void writeTransfer(OpWriter out, Packet411 packet) {
	  out.writeCount(1);

	  Identifier.SERIALIZER.write(out, packet.sourceRef);
	  Identifier.SERIALIZER.write(out, packet.targetRef);
	}

	@Override
	protected void writeValue(OpWriter out, Object value) {
	  Packet411 packet = (Packet411) value;
	  writeTransfer(out, packet);
	}

	protected Packet411 readTransfer(OpReader reader, int fileVersion) throws LocalizedException {
		Packet411 packet = new Packet411();
		
	  packet.sourceRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  packet.targetRef = (Identifier) Identifier.SERIALIZER.read(reader);
	  
	  // done
	  return packet;
	}

	@Override
	protected Object readValue(OpReader reader, int fileVersion) throws LocalizedException {
		return readTransfer(reader, fileVersion);
	}

}
