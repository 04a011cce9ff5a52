package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.chess.game.search.EngineRegistry;
import com.elvovex.lib.gear.chess.game.search.ZobristHash;

/**
 * A position on the chess board.
 */
public final class Position {

	/** The state object serializer. */
	public static final AbstractSerializer serializer = new PositionSerializer();


	// board size and state
	// (serialized with the position)

	int width;
	/**
	 * Squares are stored row by row at index y * width + x, with y = 0 as White's home rank. For
	 * example, (3, 1) on an 8-wide board is index 11.
	 */
	int height;

	// pieces (left to right, bottom up)
	Piece[] squares;

	// ply counter
	int plyCount;

	// half-move clock for the fifty-move rule
	int fiftyMoveCount;

	// position hash history for 100 plies
	long[] history;

	// side that is to move
	Color sideToMove;

	// castling rights for each player
	OrderedMap<Color, Integer> castling;

	// en-passant square (valid only for the last moved piece)
	Square enPassant;

	// pre-allocate en-passant square as needed
	Square enPassantBuffer = new Square();


	// status information
	// (the STATUS is not saved with the board)

	// the legal moves in this position
	private MoveList rules = MoveList.create();

	// other status information
	private boolean repetition;
	/**
	 * These flags are derived by updateStatus and are not serialized. Loading and copying rebuild
	 * them by calling updateStatus.
	 */
	private boolean fiftyMoveRule;
	private boolean insufficientMaterial;
	private boolean stalemate;
	private boolean checkmate;

	// true if the active side is under check -> the active side has to make a move that removes the check immediately
	private boolean check;

	// used for serialization
	Position() {
	}

	/**
	 * Both castling entries and the history array must exist before loadFen runs. setCastling
	 * unboxes the stored Integer, and setClocks writes into history.
	 */
	public static Position fromFen(String fen) {
		Position position = new Position();

		// board size
		position.width = 0;
		position.height = 0;
		position.squares = null;

		// initial clocks
		position.plyCount = 0;
		position.fiftyMoveCount = 0;
		// Holds one hash per ply for the last 100 plies. The newest hash sits at index
		// min(plyCount, 99).
		position.history = new long[100];

		// white side to move
		position.sideToMove = Color.WHITE;

		// castling rights
		position.castling = new OrderedMap<Color, Integer>(2);
		position.castling.put(Color.WHITE, 0);
		position.castling.put(Color.BLACK, 0);

		// en-passant square
		position.enPassant = null;

		position.loadFen(fen);

		return position;
	}

	// update and validates the game
	final void updateStatus() {
		// search the new moves in this position by the active side
		updateMoves();

		// update the status
		this.fiftyMoveRule = this.fiftyMoveCount >= 100;

		// count how often the current position occurred
		int repeats = 1;
		// The newest hash is compared with every earlier stored hash. Two matches give repeats =
		// 3, which is threefold repetition.
		int historyLength = MathUtil.min(this.plyCount + 1, 100);
		if (historyLength > 0) {
			long h0 = this.history[historyLength - 1];
			for (int i = 0; i < historyLength - 1; i++) {
				if (h0 == this.history[i]) repeats++;
			}
		}
		// threefold repetition
		this.repetition = (repeats >= 3);

		// insufficient material is a draw
		int pawnCount = countPieces(PieceType.QUEEN) + countPieces(PieceType.ROOK) + countPieces(PieceType.PAWN);
		int bishopCount = countPieces(PieceType.BISHOP);
		int knightCount = countPieces(PieceType.KNIGHT);
		// Queens and rooks count as mating material along with pawns. The draw holds only when
		// none of these are left and at most one minor piece remains, counted over both colours
		// together.
		this.insufficientMaterial = (pawnCount == 0) && ((bishopCount == 0) && (knightCount <= 1) || (bishopCount <= 1) && (knightCount == 0));

		// look for the king of the active side...
		int kingSquare = -1;
		// Only the first king of the side to move is used.
		for (int i = 0; i < squares.length; i++) {
			Piece piece = squares[i];
			if ((piece != null) && (piece.getColor() == this.sideToMove) && (piece.getType() == PieceType.KING)) {
				kingSquare = i;
				break;
			}
		}
		if (kingSquare >= 0) {
			int kingFile = kingSquare % this.width;
			int kingRank = kingSquare / this.height;

			// visit each cell to see whether accessible by non-active attacker...
			int file = 0;
			int rank = 0;
			this.check = false;
			for (int i = 0; i < squares.length; i++) {
				Piece piece = squares[i];
				// The breaks inside this switch leave only the switch. file and rank must still be
				// advanced at the bottom of the loop so they stay in step with i.
				if ((piece != Piece.NONE) && (piece.getColor() != this.sideToMove)) {
					switch (piece.getType()) {
						case KING: break; // ignore as can't give check in chess
						case QUEEN:
						case ROOK: // linear
						case BISHOP: { // diagonal
							// prepare boolean
							boolean linear = (piece.getType() == PieceType.ROOK) || (piece.getType() == PieceType.QUEEN);
							boolean diagonal = (piece.getType() == PieceType.BISHOP) || (piece.getType() == PieceType.QUEEN);

							if (linear) {
								// go in positive x direction ->
								for (int x = file + 1; x < this.width; x++) {
									// reached the king
									if ((kingFile == x) && (kingRank == rank)) {
										// This break leaves only the current ray. The check flag
										// then stops the outer scan after the switch.
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(x, rank) != Piece.NONE) break;
								}
								// go in negative x direction <-
								for (int x = file - 1; x >= 0; x--) {
									// reached the king
									if ((kingFile == x) && (kingRank == rank)) {
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(x, rank) != Piece.NONE) break;
								}
								// positive y direction
								for (int y = rank + 1; y < this.height; y++) {
									// reached the king
									if ((kingFile == file) && (kingRank == y)) {
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(file, y) != Piece.NONE) break;
								}
								// go in negative y direction
								for (int y = rank - 1; y >= 0; y--) {
									// reached the king
									if ((kingFile == file) && (kingRank == y)) {
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(file, y) != Piece.NONE) break;
								}
							}

							if (diagonal) {
								// top right
								for (int x = file + 1, y = rank + 1; (x < this.width) && (y < this.height); x++, y++) {
									// reached the king
									if ((kingFile == x) && (kingRank == y)) {
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(x, y) != Piece.NONE) break;
								}
								// top left
								for (int x = file - 1, y = rank + 1; (x >= 0) && (y < this.height); x--, y++) {
									// reached the king
									if ((kingFile == x) && (kingRank == y)){
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(x, y) != Piece.NONE) break;
								}
								// bottom left
								for (int x = file - 1, y = rank - 1; (x >= 0) && (y >= 0); x--, y--) {
									// reached the king
									if ((kingFile == x) && (kingRank == y)) {
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(x, y) != Piece.NONE) break;
								}
								// bottom right
								for (int x = file + 1, y= rank - 1; (x < this.width) && (y >= 0); x++, y--) {
									// reached the king
									if ((kingFile == x) && (kingRank == y)) {
										this.check = true;
										break;
									}
									// blocked
									if (getPiece(x, y) != Piece.NONE) break;
								}
							}
							break;
						}
						case KNIGHT: { // L-shaped
							if (((kingFile == file-2) && (kingRank == rank-1)) ||
								((kingFile == file-2) && (kingRank == rank+1)) ||
								((kingFile == file-1) && (kingRank == rank-2)) ||
								((kingFile == file-1) && (kingRank == rank+2)) ||
								((kingFile == file+1) && (kingRank == rank-2)) ||
								((kingFile == file+1) && (kingRank == rank+2)) ||
								((kingFile == file+2) && (kingRank == rank-1)) ||
								((kingFile == file+2) && (kingRank == rank+1))) {

								this.check = true;
							}
							break;
						}
						case PAWN: { // pawn -> diagonally in front
							// White pawns attack toward higher ranks and Black pawns toward lower
							// ranks, matching White's home rank at y = 0.
							if (piece.getColor() == Color.WHITE) {
								if (((kingFile == file-1) && (kingRank == rank+1)) ||
									((kingFile == file+1) && (kingRank == rank+1))) {

									this.check = true;
								}
							} else {
								if (((kingFile == file-1) && (kingRank == rank-1)) ||
									((kingFile == file+1) && (kingRank == rank-1))) {

									this.check = true;
								}
							}
							break;
						}
						default:
							throw new RuntimeBootException("Cast not implemented: " + piece.getType());
					}
				}

				// check for break
				if (this.check) break;

				// go to next square
				file++;
				// Wraps to the next rank, so (file, rank) always names square i.
				if (file >= this.width) {
					file = 0;
					rank++;
				}
			}

		} else {
			// Without a king, check stays false. A position with no moves then counts as stalemate
			// rather than checkmate.
			Log.warn("No king found for " + this.sideToMove);
			this.check = false;
		}

		// derive from valid moves (if any) else this is a stalemate or checkmate

		if (this.rules.size() > 0) {
			// we have valid moves
			this.stalemate = false;
			this.checkmate =false;
		} else {
			// no valid moves
			if (this.check) {
				// checkmate
				this.stalemate = false;
				this.checkmate =  true;
			} else {
				// stalemate unless already drawn otherwise
				this.stalemate = !(this.fiftyMoveRule || this.repetition || this.insufficientMaterial);
				this.checkmate = false;
			}
		}
	}

	// copy data
	void copyFrom(Position other) {
		// copy data
		int index = 0;
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				// Copies cell by cell using this position's width and height, so both boards must
				// have the same size.
				this.squares[index] = other.squares[index];
				index++;
			}
		}
		this.plyCount = other.plyCount;
		this.fiftyMoveCount = other.fiftyMoveCount;
		this.history = new long[other.history.length];
		System.arraycopy(other.history, 0, this.history, 0, this.history.length);
		this.sideToMove = other.sideToMove;

		this.castling = new OrderedMap<Color, Integer>(2);
		for (int i = 0, ii = other.castling.size(); i < ii; i++) {
			Color color = other.castling.keyAt(i);
			this.castling.put(color, other.castling.get(color));
		}

		if (other.enPassant != null) {
			// The values are copied into this position's own buffer, so the two positions never
			// share a Square.
			this.enPassant = this.enPassantBuffer;
			this.enPassant.file = other.enPassant.file;
			this.enPassant.rank = other.enPassant.rank;
		} else {
			this.enPassant = null;
		}

		// re-apply other types of status flags
		this.repetition = other.repetition;
		this.fiftyMoveRule = other.fiftyMoveRule;
		this.insufficientMaterial = other.insufficientMaterial;
		this.stalemate = other.stalemate;
		this.checkmate = other.checkmate;
		this.check = other.check;

		// This re-runs the move search, and the flags it recomputes replace the ones copied above.
		updateStatus();
	}

	/**
	 * @return the width of the board.
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * @return the height of the board.
	 */
	public int getHeight() {
		return this.height;
	}

	void resize(int width, int height) {
		// Boards are at most 10 by 10. The serializer also writes each dimension as a single byte.
		if ((width > 10) || (height > 10)) throw new RuntimeBootException("Board is too large.");

		// The array is reused when the size is unchanged. Either way, every cell is reset to
		// Piece.NONE below.
		if ((width != this.width) || (height != this.height)) {
			// (re-)create board
			this.width = width;
			this.height = height;
			this.squares = new Piece[height * width];
		}

		// clear board
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				this.squares[y * width + x] = Piece.NONE;
			}
		}
	}

	/**
	 * @param type the type to count.
	 * @return the count of pieces on the board by the given type.
	 */
	public int countPieces(PieceType type) {
		int count = 0;
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				if ((getPiece(x, y) != null) && (type == getPiece(x, y).getType())) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * @param x the x position of the board.
	 * @param y the y position of the board.
	 * @return the piece at the position specified.
	 */
	public Piece getPiece(int x, int y) {
		return this.squares[(y * this.width) + x];
	}

	void setPiece(int x, int y, Piece piece) {
		this.squares[(y * this.width) + x] = piece;
	}

	/**
	 * @param color the color to look for.
	 * @return true if this position has any pieces by the color specified.
	 */
	public boolean hasPieces(Color color) {
		for (int y = 0; y < this.height; y++) {
			for (int x = 0; x < this.width; x++) {
				if ((getPiece(x, y) != null) && (color == getPiece(x, y).getColor())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return the plyCount
	 */
	public int getPlyCount() {
		return this.plyCount;
	}

	/**
	 * @return the half-move clock for the fifty-move rule.
	 */
	public int getFiftyMoveCount() {
		return this.fiftyMoveCount;
	}

	// sets the clocks (used for parsing FEN)
	void setClocks(int plyCount, int fiftyMoveCount) {
		this.plyCount = plyCount;
		this.fiftyMoveCount = fiftyMoveCount;

		// we pretend that all values in history changed
		// (otherwise difficult to track when the state was defined)
		int len = MathUtil.min(plyCount - 1, 98);
		// Slots before the current ply get a shared filler value because the moves that led to a
		// FEN position are unknown.
		for (int i = 0; i < len; i++) {
			this.history[i] = -MathUtil.cachedLong(Long.MAX_VALUE);
		}
		// Same slot rule as applyMove: the current hash goes at min(plyCount, 99).
		this.history[MathUtil.min(plyCount, 99)] = ZobristHash.hash(this);
	}

	/**
	 * @return the color of the player that is to move.
	 */
	public Color getSideToMove() {
		return this.sideToMove;
	}


	void setSideToMove(Color color) {
		this.sideToMove = color;
	}

	/**
	 * @param color the side.
	 * @param kingSide true for king-side castling, false for queen-side castling.
	 * @return true if the side may still castle that way.
	 */
	public boolean canCastle(Color color, boolean kingSide) {
		// Castling bits: 1 means king-side and 2 means queen-side.
		return (this.castling.get(color) & (kingSide ? 1 : 2)) != 0;
	}

	void setCastling(Color color, boolean kingSide, boolean can) {
		if (can) {
			this.castling.put(color, this.castling.get(color) | (kingSide ? 1 : 2));
		} else {
			// 254 clears bit 1 (king-side) and 253 clears bit 2 (queen-side), leaving the other
			// bit intact.
			this.castling.put(color, this.castling.get(color) & (kingSide ? 254 : 253));
		}
	}

	public boolean hasEnPassant() {
		return this.enPassant != null;
	}

	void setEnPassant(int x, int y) {
		// The one preallocated Square is reused, so setting a new target overwrites the previous
		// one.
		this.enPassant = this.enPassantBuffer;
		this.enPassant.file = x;
		this.enPassant.rank = y;
	}

	void clearEnPassant() {
		this.enPassant = null;
	}

	/**
	 * @return the square where en passant is possible or null if not possible.
	 */
	public Square getEnPassant() {
		// The returned object is the reused buffer, and later moves change its fields.
		return this.enPassant;
	}

	/**
	 * @return a textual description of the result (which might be a draw or win) or null if the game has not ended.
	 */
	public String getResultText() {
		if (isOver()) {
			if (isDrawn()) {
				if (isStalemate()) {
					return "Stalemate[i18n]: Stalemate";

				} else if (isRepetition()) {
					return "DrawByRepetition[i18n]: Draw by Repetition";

				} else if (isFiftyMoveRule()) {
					return "DrawBy50MoveRule[i18n]: Draw by Fifty-Move Rule";

				} else if (isInsufficientMaterial()) {
					return "NotEnoughMaterial[i18n]: Not enough Material";

				} else {
					return "UnknownDraw[i18n]: Unknown Draw";
				}
			} else {
				// The side to move is the mated one, so the other colour is reported as the
				// winner.
				return Messages.formatMessage("XWonByCheckmate[i18n]: {0} won by Checkmate", (this.sideToMove == Color.WHITE ? Color.BLACK : Color.WHITE));
			}
		} else {
			return null;
		}
	}

	public boolean isOver() {
		return isDrawn() || isCheckmate();
	}

	public boolean isDrawn() {
		return isStalemate() || isRepetition() || isFiftyMoveRule() || isInsufficientMaterial();
	}
	public boolean isRepetition() {
		return this.repetition;
	}

	/**
	 * @return true if a draw is offered by the fifty-move rule.
	 */
	public boolean isFiftyMoveRule() {
		return this.fiftyMoveRule;
	}

	/**
	 * @return true if not sufficient material is on the board anymore to deliver a checkmate.
	 */
	public boolean isInsufficientMaterial() {
		return this.insufficientMaterial;
	}

	/**
	 * @return true if the side to move can not make any more moves.
	 */
	public boolean isStalemate() {
		return this.stalemate;
	}

	/**
	 * @return true if the side to move is checkmated.
	 */
	public boolean isCheckmate() {
		return this.checkmate;
	}

	/**
	 * Retrieve all the possible moves by applying the rules.
	 */
	private void updateMoves() {
		// clear move list
		this.rules.clear();

		// search move engine
		try {
			// If the engine throws, the move list stays empty. updateStatus then treats that as
			// having no legal moves.
			EngineRegistry.getCurrent().search(this, this.rules);
		} catch (Exception e) {
			Log.error(e, "Error obtaining chess moves (engine disposed?).");
		}
	}

	/**
	 * @return true if moving from one position to the other is a valid move.
	 */
	public boolean isLegalMove(int fromX, int fromY, int toX, int toY) {
		// castling is given as the king moving onto its rook
		Piece piece = getPiece(fromX, fromY);
		if ((piece != Piece.NONE) && (piece.getType() == PieceType.KING)) {
			// A king step of two files is rewritten as a move onto the corner rook, which is how
			// castling is matched in the move list.
			if (MathUtil.abs(fromX - toX) == 2) {
				if (toX > fromX) toX = this.width - 1;
				else toX = 0;
			}
		}
		return isAllowedMove(fromX, fromY, toX, toY, Move.DEFAULT_PROMOTION);
	}

	boolean isAllowedMove(int fromX, int fromY, int toX, int toY, PieceType promotion) {
		// see if the game is over...
		if (isOver()) return false;

		// check if there is a valid move
		for (int i = 0; i < this.rules.size(); i++) {
			Move move = this.rules.getMove(i);
			if (move.matches(fromX, fromY, toX, toY, promotion)) {
				return true;
			}
		}

		return false;
	}

	// apply the (valid) move by the player
	void applyMove(int fromX, int fromY, int toX, int toY, PieceType promotion) {
		// get info from fromX/fromY destination
		Piece piece = this.squares[(fromY * this.width) + fromX];
		PieceType type = piece.getType();
		Color color = piece.getColor();

		// fifty-move rule
		if ((type != PieceType.PAWN) && (this.squares[(toY * this.width) + toX] == Piece.NONE)) {
			// The clock resets on any pawn move or whenever the destination is occupied. Otherwise
			// it counts up by one ply.
			this.fiftyMoveCount++;
		} else {
			this.fiftyMoveCount = 0;
		}

		// promotion?
		Piece newPiece;
		// Promotion happens on either edge rank; the pawn's colour is not checked.
		if ((type == PieceType.PAWN) && ((toY == 0) || (toY == this.height - 1))) {
			newPiece = Piece.of(color, promotion);
		} else {
			newPiece = piece;
		}

		// castling onto the own rook?
		if ((type == PieceType.KING) && (this.squares[(toY * this.width) + toX] != Piece.NONE) &&
				(this.squares[(toY * this.width) + toX].getColor() == color) &&
				(this.squares[(toY * this.width) + toX].getType() == PieceType.ROOK)) {

			// manually move the king and rook
			this.squares[(fromY * this.width) + fromX] = Piece.NONE;
			this.squares[(toY * this.width) + toX] = Piece.NONE;
			// The king ends two files from its start, and the rook lands on the square it crossed.
			if (toX < fromX) { // long-castling
				this.squares[(fromY * this.width) + fromX - 2] = Piece.of(color, PieceType.KING);
				this.squares[(fromY * this.width) + fromX - 1] = Piece.of(color, PieceType.ROOK);
			} else { // short-castling
				this.squares[(fromY * this.width) + fromX + 2] = Piece.of(color, PieceType.KING);
				this.squares[(fromY * this.width) + fromX + 1] = Piece.of(color, PieceType.ROOK);
			}

		} else {
			// normal move
			this.squares[(fromY * this.width) + fromX] = Piece.NONE;
			this.squares[(toY * this.width) + toX] = newPiece;
		}

		// disable castling any more?
		switch (type) {
			case KING: {
				this.castling.put(color, 0);
				break;
			}
			case ROOK: {
				// determine KING's home rank
				int kingY;
				switch (color) {
					case WHITE: kingY = 0; break;
					case BLACK: kingY = this.height - 1; break;
					default: throw new RuntimeBootException("Side not implemented: " + color);
				}
				// disable castling?
				if (fromY == kingY) {
					if (fromX == 0) {
						// 0xfd clears the queen-side bit (the rook from file 0). 0xfe clears the
						// king-side bit (the rook from the last file).
						this.castling.put(color, this.castling.get(color) & 0xfd);
					} else if (fromX == this.width - 1) {
						this.castling.put(color, this.castling.get(color) & 0xfe);
					}
				}
				break;
			}
			default:
				break;
		};

		// a rook captured on its home corner can no longer castle
		if (toY == 0) {
			// This applies to any move that lands on a corner, whatever piece was standing there.
			if (toX == 0) {
				setCastling(Color.WHITE, false, false);
			} else if (toX == this.width - 1) {
				setCastling(Color.WHITE, true, false);
			}
		}
		if (toY == this.height - 1) {
			if (toX == 0) {
				setCastling(Color.BLACK, false, false);
			} else if (toX == this.width - 1) {
				setCastling(Color.BLACK, true, false);
			}
		}

		// apply EN PASSANT removal of last pawn?
		if ((this.enPassant != null) && (type == PieceType.PAWN) && (toX == this.enPassant.getFile()) && (toY == this.enPassant.getRank())) {
			// remove the captured pawn
			this.squares[(fromY * this.width) + toX] = Piece.NONE;
		}

		// disable or (re-)allow en passant for last moved piece
		if ((type == PieceType.PAWN) && (MathUtil.abs(fromY - toY) >= 2)) {
			// enable only for the last pawn moved
			this.enPassant = this.enPassantBuffer;
			// The new target is set only after the en-passant capture check above has used the
			// previous one. For a pawn moving from rank 1 to rank 3, the target rank is (1 + 3) >>
			// 1 = 2.
			this.enPassant.file = fromX;
			this.enPassant.rank = (fromY + toY) >> 1;
		} else {
			// disable otherwise
			this.enPassant = null;
		}

		// who is next to move?
		Color nextSide = Color.getAll()[(color.ordinal() + 1) % Color.getAll().length];
		// ...find next side to play that has still a piece on the board!?
		while (!hasPieces(nextSide)) {
			// Colours with no pieces left on the board are skipped.
			nextSide = Color.getAll()[(nextSide.ordinal() + 1) % Color.getAll().length];
		};
		this.sideToMove = nextSide;

		// inc ply count
		this.plyCount++;

		// move history down as needed
		if (this.plyCount >= 100) {
			// Once 100 plies are reached, the oldest hash drops out and the newest one always goes
			// in slot 99.
			System.arraycopy(this.history, 1, this.history, 0, 99);
		}
		// The hash is taken after the board, en-passant and side-to-move updates, so it reflects
		// the new position.
		this.history[MathUtil.min(this.plyCount, 99)] = ZobristHash.hash(this);

		// validate as needed
		updateStatus();
	}



	/**
	 * Loads the FEN into this board.
	 *
	 * @param fen FEN string
	 */
	public void loadFen(String fen) {
		// Expects six space-separated fields: board, side, castling, en passant, half-move clock
		// and full-move number.
		String[] arr = StringUtil2.splitChar(fen, ' ');

		int whichColumn = 0;

		// rows of the board, top row first
		String board0 = arr[0];
		String[] board0Row = StringUtil2.splitChar(board0, '/');

		int Y = board0Row.length;

		// find out how many squares are in a row (for example: 8)
		int X = 0;
		// The board width is taken from the first row only. A digit adds that many empty squares,
		// so "3p4" gives a width of 8.
		for (int k = 0; k < board0Row[0].length(); k++) {
			char ch = board0Row[0].charAt(k);

			// a number (e.g. 3) stands for that many empty squares
			if ((ch >= '0') && (ch <= '9')) {
				int st_kamionov = ch - '0';
				X += st_kamionov;
			} else {
				X++;
			}
		}

		this.resize(X, Y);


		for (int k = 0; k < board0Row.length; k++) {
			// Index k counts ranks from the bottom, which is why the last FEN row becomes y = 0.
			String row = board0Row[Y - k - 1]; //gremo od spodnjega reda...

			// FEN itself is written differently, from upper row: Row8 => Row1
			// here we read: Row1 => Row8
			int st_kamionov = 0;
			for (int i = 0; i < row.length(); i++) {
				char ch = row.charAt(i);
				if ((ch >= '0') && (ch <= '9')) {
					st_kamionov = ch - '0';
					for (int j = 0; j < st_kamionov; j++) {
						// empty cells
						this.setPiece(whichColumn, k, Piece.NONE);
						whichColumn += 1;
					}
				} else {
					// add piece
					this.setPiece(whichColumn, k, Piece.fromChar(ch));
					whichColumn += 1;
				}
			}

			// The column restarts at zero for each row.
			whichColumn = 0;
		}

		// info on which side is at the turn
		this.setSideToMove(arr[1].charAt(0) == 'w' ? Color.WHITE : Color.BLACK);

		// castling rights (four bools, for each side)
		setCastling(Color.WHITE, true, (StringUtil2.indexOf3((CharSequence) arr[2], 'K') >= 0));
		setCastling(Color.WHITE, false, (StringUtil2.indexOf3((CharSequence) arr[2], 'Q') >= 0));
		setCastling(Color.BLACK, true, (StringUtil2.indexOf3((CharSequence) arr[2], 'k') >= 0));
		setCastling(Color.BLACK, false, (StringUtil2.indexOf3((CharSequence) arr[2], 'q') >= 0));

		// en-passant target square (or '-')
		if (!(arr[3].charAt(0) == '-')) {
			// Subtracting 97 maps 'a' to file 0, and subtracting 49 maps '1' to rank 0. For
			// example, "e3" gives (4, 2).
			int col = arr[3].charAt(0) - 97;
			int row = arr[3].charAt(1) - 49;

			setEnPassant(col, row);
		} else {
			clearEnPassant();
		}

		// half-move clock and full-move number
		int ZaFEN = Integer.parseInt(arr[4]);
		int ZaFEN2 = Integer.parseInt(arr[5]);

		// translate from full-moves to half-moves (+1 if black is to move)
		int zaProg = ((ZaFEN2 - 1) << 1) + (this.getSideToMove() == Color.WHITE ? 0 : 1);

		// set the clocks properly
		this.setClocks(zaProg, ZaFEN);

		this.updateStatus();
	}

	/**
	 * Outputs the FEN for this position.
	 * @return FEN string
	 */
	public String toFen() {
		StringBuilder buffer = new StringBuilder(256);
		Position position = this;

		// FEN lists the top rank first, which is the reverse of the storage order.
		for (int row = position.getHeight() - 1; row >= 0; row--) {
			int empties = 0;
			for (int col = 0; col < position.getWidth(); col++) {
				Piece piece = position.getPiece(col, row);
				// a piece missing?
				if (piece == Piece.NONE) {
					empties++;
				} else {
					// output piece
					if (empties > 0) {
						buffer.append(empties);
						empties = 0;
					}
					buffer.append(piece.toChar());
				}
			}
			if (empties > 0) {
				buffer.append(empties);
			}
			if (row > 0) {
				buffer.append('/');
			}
		}

		// add who is to move
		buffer.append(" ");
		buffer.append(position.getSideToMove() == Color.WHITE ? "w" : "b");

		// add castling
		buffer.append(" ");
		boolean allDisabled = true;

		// shortnotation format: KQkq (uppercase -> White, lowercase -> Black)
		// first short
		if (position.canCastle(Color.WHITE, true)) {
			buffer.append("K");
			allDisabled = false;
		}
		// then long
		if (position.canCastle(Color.WHITE, false)) {
			buffer.append("Q");
			allDisabled = false;
		}
		if (position.canCastle(Color.BLACK, true)) {
			buffer.append("k");
			allDisabled = false;
		}
		if (position.canCastle(Color.BLACK, false)) {
			buffer.append("q");
			allDisabled = false;
		}
		// FEN needs "-" when no castling right is left.
		if (allDisabled) buffer.append("-");


		// add EnPassant
		buffer.append(" ");
		if (position.hasEnPassant()) {
			buffer.append(position.getEnPassant().getNotation());
		} else {
			buffer.append('-');
		}

		// add 50-move-rule count
		buffer.append(" ");
		buffer.append(position.getFiftyMoveCount());

		// add move number
		buffer.append(" ");
		// This inverts the loadFen conversion: 9 plies gives (9 >> 1) + 1 = 5.
		buffer.append((position.getPlyCount() >> 1) + 1);

		return buffer.toString();
	}

	/**
	 * @return a textual representation of this board.
	 */
	public String toBoardString() {
		String out = "";

		// upper header line
		out += "     a   b   c   d   e   f   g   h  \n";
		// The header and separator lines are fixed at 8 files, whatever the board width.
		out += "   +---+---+---+---+---+---+---+---+\n";
		for (int y = this.height-1; y >= 0; y--) {
			out += (" " + (y+1) + " | ");
			for (int x = 0; x < this.width; x++) {
				Piece piece = getPiece(x, y);
				out += ((piece != null ? piece.toChar() : ' ') + " | ");
			}
			out += ((y + 1) + "\n");
			out += "   +---+---+---+---+---+---+---+---+\n";
		}
		// lower header line
		out += "     a   b   c   d   e   f   g   h\n";

		out += "\n";
		out += ("Status: " + (isOver() ? Messages.translate(getResultText()) : "ongoing...") + "\n");
		out += ("Move Count: " + getPlyCount() + " (half)" + "\n");
		out += ("Side to Move: "  + getSideToMove() + "\n");
		out += ("White:  O-O: " + (canCastle(Color.WHITE, true) ? "yes" : "no") + "   O-O-O: " +
				(canCastle(Color.WHITE, false) ? "yes" : "no") + "\n");
		out += "Black:  O-O: " + (canCastle(Color.BLACK, true) ? "yes" : "no") + "   O-O-O: " +
				(canCastle(Color.BLACK, false) ? "yes" : "no") + "\n";
		out += ("En Passant: " + (hasEnPassant() ? ("yes (" + this.getEnPassant() + ")") : "no") + "\n");
		out += ("50-Move Rule: " + getFiftyMoveCount() + "\n");

		return out;
	}

	@Override
	public String toString() {
		return toBoardString();
	}

}
