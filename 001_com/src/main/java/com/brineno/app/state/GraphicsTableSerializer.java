/*
 * Writes a GraphicsTable as the aspect count, each aspect ordinal as a short, the slot count, then
 * every slot in index order through Sprite.SERIALIZER, empty slots included. readGraphicsTable
 * rebuilds both arrays from the same sequence.
 */
package com.brineno.app.state;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class GraphicsTableSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeGraphicsTable(OpWriter stream, GraphicsTable table) throws IoException {
		stream.writeInt(table.aspects.size());
		for (int a = 0; a < table.aspects.size(); a++) {
			// Ordinals map back through Aspect.all(), so Aspect's constant order must stay fixed
			// for saved tables to decode.
			stream.writeShort((short)((Aspect)table.aspects.get(a)).ordinal());
		}
		stream.writeInt(table.sprites.length);
		for (int a = 0; a < table.sprites.length; a++) {
			Sprite.SERIALIZER.write(stream, table.sprites[a]);
		}
	}
	
	protected GraphicsTable readGraphicsTable(OpReader stream, int version) throws IoException {
		GraphicsTable table = new GraphicsTable();
		
		int size = stream.readInt();
		table.aspects = new ObjectList(size);
		for (int a = 0; a < size; a++) {
			table.aspects.add(Aspect.all()[stream.readShort()]);
		}

		// The slot array length is taken from the stream as written, not recomputed from the
		// aspect sizes as create() does.
		size = stream.readInt();
		table.sprites = new Sprite[size];
		for (int a = 0; a < size; a++) {
			table.sprites[a] = (Sprite)Sprite.SERIALIZER.read(stream);
		}
		
		return table;
	}

	// final methods
	
	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readGraphicsTable(stream, version);
	}

	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		writeGraphicsTable(stream, (GraphicsTable)data);
	}
	
}
