/*
 * Writes a Delta as an entry count followed by, for each entry in map order, the action's ordinal
 * as a short and its TypeRef through TypeRef.CODEC. readDelta reads back exactly that sequence, so
 * the two methods must change together.
 */
package com.brineno.app.state;

import com.brineno.app.data.TypeRef;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.OrderedMap;

final class DeltaSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeDelta(OpWriter stream, Delta delta) throws IoException {
		stream.writeInt(delta.items.size());
		for (int a = 0; a < delta.items.size(); a++) {
			ActionKind key = (ActionKind)delta.items.keyAt(a);
			// The ordinal is written as a short. readDelta maps it back through ActionKind.all(),
			// so the enum's constant order must stay fixed.
			stream.writeShort((short)key.ordinal());
			TypeRef.CODEC.write(stream, delta.items.get(key));
		}
	}
	
	protected Delta readDelta(OpReader stream, int version) throws IoException {
		Delta delta = new Delta();
		int count = stream.readInt();
		delta.items = new OrderedMap(count);
		for (int a = 0; a < count; a++) {
			// A stored ordinal outside the enum's range throws ArrayIndexOutOfBoundsException
			// here.
			ActionKind key = ActionKind.all()[stream.readShort()];
			TypeRef type = (TypeRef)TypeRef.CODEC.read(stream);
			delta.items.put(key, type);
		}
		return delta;
	}

	// final methods
	
	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readDelta(stream, version);
	}

	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		writeDelta(stream, (Delta)data);
	}
	
}
