/*
 * Writes and reads a Position in one fixed field order: board size and squares, clocks, hash
 * history, side to move, castling map, then an en-passant flag and square. readState mirrors
 * writeState step by step, so a field added to one must be added to the other at the same place.
 * Status flags are not stored; reading recomputes them through updateStatus.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.IoException;

/**
 * A serializer for Position.
 *
 */
class PositionSerializer extends AbstractSerializer {
	
	/**
	 * The latest version.
	 */
	@Override
	protected int getTag() {
		// readState does not consult the version it receives, so a change to the field layout also
		// needs a different tag.
		return 1;
	}

	// implementation

	protected void writeState(OpWriter out, Position state) throws IoException {
		// board
		out.writeByte2((byte)state.width);
		// Width and height are stored as one byte each, which holds them because resize rejects
		// sizes above 10.
		out.writeByte2((byte)state.height);
		for (int i = 0; i < state.squares.length; i++) {
			Piece.SERIALIZER.write(out, state.squares[i]);
		}

		// clocks and history
		out.writeInt(state.plyCount);
		out.writeInt(state.fiftyMoveCount);
		// Only the filled part of the history is written, plyCount + 1 entries capped at 100:
		// plyCount 5 writes 6 longs, plyCount 250 writes 100. readState uses the same formula, so
		// the counts match.
		int len = MathUtil.min(state.plyCount + 1, 100);
		for (int i = 0; i < len; i++) {
			out.writeLong(state.history[i]);
		}

		// side to move
		Color.serializer.write(out, state.sideToMove);

		// castling potential
		out.writeInt(state.castling.size());
		for (int i = 0; i < state.castling.size(); i++) {
			Color color = state.castling.keyAt(i);
			Color.serializer.write(out, color);
			out.writeInt(state.castling.get(color));
		}

		// en passant
		if (state.enPassant != null) {
			out.writeBoolean(true);
			out.writeInt(state.enPassant.file);
			out.writeInt(state.enPassant.rank);
		} else {
			out.writeBoolean(false);
		}
	}

	protected Position readState(OpReader in, int version) throws IoException {
		Position state = new Position();
		
		// board
		state.width = in.readByte2();
		state.height = in.readByte2();
		state.squares = new Piece[state.width * state.height];
		for (int i = 0; i < state.squares.length; i++) {
			state.squares[i] = (Piece)Piece.SERIALIZER.read(in);
		}

		// clocks and history
		state.plyCount = in.readInt();
		// The array is always 100 long whatever was read, and slots beyond the stored entries stay
		// zero.
		state.history = new long[100];
		state.fiftyMoveCount = in.readInt();
		int len = MathUtil.min(state.plyCount + 1, 100);
		for (int i = 0; i < len; i++) {
			state.history[i] = in.readLong();
		}

		// side to move
		state.sideToMove = (Color) Color.serializer.read(in);
		
		// castling potential
		int castlingCount = in.readInt();
		// The entry count comes from the stream rather than being assumed to be two.
		state.castling = new OrderedMap<Color, Integer>(Color.getAll().length);
		for (int i = 0; i < castlingCount; i++) {
			Color color = (Color) Color.serializer.read(in);
			int value = in.readInt();
			state.castling.put(color, value);
		}
		
		// en passant
		if (in.readBoolean()) {
			// This reuses the position's preallocated square, just as Position.setEnPassant does.
			state.enPassant = state.enPassantBuffer;
			state.enPassant.file = in.readInt();
			state.enPassant.rank = in.readInt();
		} else {
			state.enPassant = null;
		}

		// validate
		state.updateStatus();
		
		return state;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readState(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object state) throws IoException {
		writeState(out, (Position)state);
	}
	
}
