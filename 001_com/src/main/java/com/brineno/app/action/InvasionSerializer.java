/*
 * Writes and reads the body of an Invasion. The body holds the army key, then the rival key behind
 * a presence flag, then the defender town key, the key for the added town and the troop amount.
 * read takes the stored version and fills the town fields only for version 2 or later.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class InvasionSerializer extends AbstractSerializer {

	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return read(stream, version);
	}
	
	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		write(stream, (Invasion) data);
	}

	@Override
	protected int getTag() {
		return 2;
	}

	protected void write(OpWriter stream, Invasion value) throws IoException {
		ByteValue.SERIALIZER.write(stream, value.armyId);
		
		// A boolean flag comes before rivalId because it is null when no rival was picked. townId
		// and spoilsId are written without such a flag.
		if (value.rivalId != null) {
			stream.writeBoolean(true);
			ByteValue.SERIALIZER.write(stream, value.rivalId);
		} else {
			stream.writeBoolean(false);
		}

		stream.writeAltValue(2);
		ByteValue.SERIALIZER.write(stream, value.townId);
		ByteValue.SERIALIZER.write(stream, value.spoilsId);
		stream.writeInt(value.turns);
		
		stream.writeAltValue(1);
	}
	
	protected Invasion read(OpReader stream, int version) throws IoException {
		Invasion value = new Invasion();
		value.armyId = (ByteValue) ByteValue.SERIALIZER.read(stream);
		
		if (stream.readBoolean()) {
			value.rivalId = (ByteValue) ByteValue.SERIALIZER.read(stream);
		} else {
			value.rivalId = null;
		}
		
		// Older bodies get no town key, which makes onNotify skip adding a defender town.
		if (version >= 2) {
			value.townId = (ByteValue) ByteValue.SERIALIZER.read(stream);
			value.spoilsId = (ByteValue) ByteValue.SERIALIZER.read(stream);
			value.turns = stream.readInt();
		} else {
			value.townId = null;
			value.spoilsId = null;
			value.turns = 0;
		}
		return value;
	}

}
