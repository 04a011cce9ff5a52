/*
 * Writes a move list as an int count followed by each move encoded through the move serializer,
 * and reads it back in that same order into a new list, so the writer and the reader must change
 * together.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes (reads and writes) MOVELIST objects using an OpReader or OpWriter.
 * 
 */
class MoveListSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeMoveList(OpWriter writer, MoveList list) throws IoException {
		// The count goes first so the reader knows how many move records to consume.
		writer.writeInt(list.moves.size());
		for (int i = 0; i < list.moves.size(); i++) {
			Move.SERIALIZER.write(writer, (Move) list.moves.get(i));
		}
	}

	protected MoveList readMoveList(OpReader reader, int version) throws IoException {
		MoveList list = new MoveList();

		int size = reader.readInt();
		// Capacity 256 matches the one MoveList.create uses, whatever count was stored.
		list.moves = new ObjectList(256);
		
		for (int index = 0; index < size; index++) {
			list.moves.add( (Move) Move.SERIALIZER.read(reader) );
		}
		
		return list;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readMoveList(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		writeMoveList(writer, (MoveList) object);		
	}	

}
