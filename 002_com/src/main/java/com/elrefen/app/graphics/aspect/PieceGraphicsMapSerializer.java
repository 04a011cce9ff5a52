/*
 * Writes a PieceGraphicsMap as a version count, then the entry count, then for each entry the
 * action ordinal as a short followed by its PieceGraphics. read rebuilds the map by turning each
 * ordinal back into an action through PieceAction.getAll().
 */
package com.elrefen.app.graphics.aspect;

import com.elrefen.app.core.game.board.model.piece.PieceGraphics;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.common.codec.collection.IndexedMap;

/**
 * Serializer to load from and save to binary stream.
 */
final class PieceGraphicsMapSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}
	
	protected void write(DataWriter writer, PieceGraphicsMap object) {
		// write version
		writer.writeCount(1);
		
		// write data
		writer.writeSmallInt(object.graphics.size());
		for (int i = 0; i < object.graphics.size(); i++) {
			// Entries are walked by position through keyAt, and each value is then fetched by its
			// key for writing.
			PieceAction action = (PieceAction)object.graphics.keyAt(i);
			writer.writeShort((short)action.ordinal());
			PieceGraphics.serializer.writeObject(writer, object.graphics.get(action));
		}
	}
	
	protected PieceGraphicsMap read(StructuredReader reader, int version) throws LocalizedException {
		PieceGraphicsMap result = new PieceGraphicsMap();

		// read data
		int count = reader.readInt();
		result.graphics = new IndexedMap(count);
		for (int i = 0; i < count; i++) {
			// Stored ordinals tie saved files to PieceAction's declaration order; an action added
			// anywhere but the end would remap existing entries.
			PieceAction action = PieceAction.getAll()[reader.readShort()];
			PieceGraphics graphics = (PieceGraphics)PieceGraphics.serializer.readObject(reader);
			result.graphics.put(action, graphics);
		}
		
		return result;
	}
	
	@Override
	protected void writeValue(DataWriter writer, Object value) {
		write(writer, (PieceGraphicsMap)value);
	}
	
	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return read(reader, version);
	}

}
