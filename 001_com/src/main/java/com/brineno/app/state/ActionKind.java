/*
 * Lists the piece actions, each tied to one PieceEvent. DeltaSerializer stores these constants by
 * ordinal, so reordering them changes how saved deltas decode.
 */
package com.brineno.app.state;

import com.brineno.app.data.PieceEvent;

public enum ActionKind {
	
	CREATE(PieceEvent.PIECE_CREATE),
	REMOVE(PieceEvent.PIECE_REMOVE),
	REVAMP(PieceEvent.PIECE_REVAMP),
	SELECT(PieceEvent.PIECE_SELECT),
	MOTION(PieceEvent.PIECE_MOTION),
	ATTACK(PieceEvent.PIECE_ATTACK),
	COMBAT(PieceEvent.PIECE_COMBAT),
	IMPACT(PieceEvent.PIECE_IMPACT),
	DEFEAT(PieceEvent.PIECE_DEFEAT),
	INVADE(PieceEvent.PIECE_INVADE),
	OUTPUT(PieceEvent.PIECE_OUTPUT);
	
	/**
	 * Cached once, so all() hands out this same array on every call; a caller that modifies it
	 * changes it for every other caller.
	 */
	private static final ActionKind[] VALUES = values();
	
	private PieceEvent pieceEvent;
	
	ActionKind(PieceEvent pieceEvent) {
		this.pieceEvent = pieceEvent;
	}
	
	public static ActionKind[] all() {
		return VALUES;
	}
	
	public PieceEvent getPieceEvent() {
		return pieceEvent;
	}
	
}
