package com.brineno.app.state;

import com.brineno.app.data.TypeRef;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.core.data.util.ObjectMap;

/**
 * Wire format: an int count, then per entry a short ordinal and a nullable TypeRef. Writer and
 * reader must keep this order.
 */
final class DeltaSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeDelta(ByteOutput stream, Delta delta) throws IoException {
		stream.writeInt(delta.items.size());
		for (int a = 0; a < delta.items.size(); a++) {
			ActionKind key = (ActionKind)delta.items.getKey(a);
			// Only the ordinal is stored, so reordering or inserting ActionKind constants changes
			// how stored deltas are read back.
			stream.writeShort((short)key.ordinal());
			TypeRef.CODEC.writeNullable(stream, delta.items.get(key));
		}
	}
	
	protected Delta readDelta(ByteInput stream, int version) {
		Delta delta = new Delta();
		int count = stream.readInt();
		// Sized from the stored count. Keys are restored by ordinal through ActionKind.all().
		delta.items = new ObjectMap(count);
		for (int a = 0; a < count; a++) {
			ActionKind key = ActionKind.all()[stream.readShort()];
			TypeRef type = (TypeRef)TypeRef.CODEC.readValue(stream);
			delta.items.put(key, type);
		}
		return delta;
	}

	// final methods
	
	@Override
	protected Object readData(ByteInput stream, int version) {
		return readDelta(stream, version);
	}

	@Override
	protected void writeData(ByteOutput stream, Object data) throws IoException {
		writeDelta(stream, (Delta)data);
	}
	
}
