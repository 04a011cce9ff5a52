/*
 * Stores a piece as its algebraic symbol narrowed to one byte and restores it through
 * Piece.fromChar, so letter case carries the color: a white knight is written as 'N', a black one
 * as 'n'.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes (reads and writes) PIECE objects using an OpReader or OpWriter.
 * 
 */
class PieceSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writePiece(OpWriter writer, Piece piece) {
		writer.writeByte2((byte) piece.toChar());
	}

	protected Piece readPiece(OpReader reader, int version) throws IoException {
		// A space or any unknown symbol reads back as NONE.
		return Piece.fromChar((char) reader.readByte2());
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readPiece(reader, version);		
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writePiece(writer, (Piece) object);		
	}	

}
