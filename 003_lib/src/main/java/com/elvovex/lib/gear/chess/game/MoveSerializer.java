/*
 * Encodes one move as four board coordinates, the promotion letter as a char and the timestamp as
 * an int; readMove consumes them in exactly this order, so a change on one side needs the same
 * change on the other.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes (reads and writes) MOVE objects using an OpReader or OpWriter.
 * 
 */
class MoveSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeMove(OpWriter writer, Move move) {
		// Each coordinate is narrowed to a byte, so it must fit that range to survive a round
		// trip.
		writer.writeByte2((byte) move.fromFile);
		writer.writeByte2((byte) move.fromRank);
		writer.writeByte2((byte) move.toFile);
		writer.writeByte2((byte) move.toRank);
		writer.writeChar(move.promotion.getLetter());
		writer.writeInt(move.timestamp);
	}

	protected Move readMove(OpReader reader, int version) throws IoException {
		Move move = new Move();

		move.fromFile = reader.readByte2();
		move.fromRank = reader.readByte2();
		move.toFile = reader.readByte2();
		move.toRank = reader.readByte2();
		// A letter that matches no piece type gives a null promotion, because fromLetter returns
		// null.
		move.promotion = PieceType.fromLetter(reader.readChar());
		move.timestamp = reader.readInt();

		return move;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readMove(reader, version);		
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeMove(writer, (Move) object);		
	}	

}
