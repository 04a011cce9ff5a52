/*
 * Enumerates piece actions, each bound to one PieceEvent. getAll returns a cached values() array
 * that PieceGraphicsMap uses as its capacity and its serializer uses to turn stored ordinals back
 * into actions.
 */
package com.elrefen.app.graphics.aspect;

import com.elrefen.app.core.game.board.model.piece.PieceEvent;

public enum PieceAction {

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

	private static final PieceAction[] ALL = PieceAction.values();
	
	private PieceEvent pieceType;

	private PieceAction(PieceEvent pieceType) {
		this.pieceType = pieceType;
	}

	public static PieceAction[] getAll() {
		return ALL;
	}

	public PieceEvent getPieceType() {
		return pieceType;
	}

}
