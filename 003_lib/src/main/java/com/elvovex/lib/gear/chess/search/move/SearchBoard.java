package com.elvovex.lib.gear.chess.search.move;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.chess.game.Color;
import com.elvovex.lib.gear.chess.game.Piece;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.chess.game.Position;

/**
 * A compact, modifiable 8x8 board for the search: one int per square (see Square), the side to
 * move, the castling rights and the en passant target. generateMoves lists the legal moves only.
 */
public final class SearchBoard {

  /** The code of an empty square; a piece is its PieceType ordinal + 1, plus BLACK for black. */
  public static final int EMPTY = 0;
  static final int BLACK = 8;

  // castling rights
  private static final int WHITE_KING_SIDE = 1;
  private static final int WHITE_QUEEN_SIDE = 2;
  private static final int BLACK_KING_SIDE = 4;
  private static final int BLACK_QUEEN_SIDE = 8;

  private static final PieceType[] TYPES = PieceType.getValues();

  private static final int[][] KNIGHT_STEPS = { {1, 2}, {2, 1}, {2, -1}, {1, -2}, {-1, -2}, {-2, -1}, {-2, 1}, {-1, 2} };
  private static final int[][] KING_STEPS = { {1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1} };
  private static final int[][] ROOK_STEPS = { {1, 0}, {0, 1}, {-1, 0}, {0, -1} };
  private static final int[][] BISHOP_STEPS = { {1, 1}, {-1, 1}, {-1, -1}, {1, -1} };
  private static final PieceType[] PROMOTIONS = { PieceType.QUEEN, PieceType.ROOK, PieceType.BISHOP, PieceType.KNIGHT };

  private final int[] squares = new int[64];
  private boolean whiteToMove;
  private int castling;
  private int enPassant = -1;

  /** Scratch board for the legality test of generateMoves, made on first use. */
  private SearchBoard scratch;

  public SearchBoard(Position position) {
    if (position.getWidth() != 8 || position.getHeight() != 8) {
      throw new RuntimeBootException("Search needs an 8x8 board: " + position.getWidth() + "x" + position.getHeight());
    }
    for (int rank = 0; rank < 8; rank++) {
      for (int file = 0; file < 8; file++) {
        Piece piece = position.getPiece(file, rank);
        squares[Square.of(file, rank)] = (piece == Piece.NONE) ? EMPTY : codeOf(piece.getType(), piece.getColor() == Color.WHITE);
      }
    }
    whiteToMove = position.getSideToMove() == Color.WHITE;
    castling = (position.canCastle(Color.WHITE, true) ? WHITE_KING_SIDE : 0)
        | (position.canCastle(Color.WHITE, false) ? WHITE_QUEEN_SIDE : 0)
        | (position.canCastle(Color.BLACK, true) ? BLACK_KING_SIDE : 0)
        | (position.canCastle(Color.BLACK, false) ? BLACK_QUEEN_SIDE : 0);
    enPassant = position.hasEnPassant() ? Square.of(position.getEnPassant().getFile(), position.getEnPassant().getRank()) : -1;
  }

  public SearchBoard(SearchBoard board) {
    copyFrom(board);
  }

  public void copyFrom(SearchBoard board) {
    System.arraycopy(board.squares, 0, squares, 0, 64);
    whiteToMove = board.whiteToMove;
    castling = board.castling;
    enPassant = board.enPassant;
  }

  public int[] getSquares() {
    return squares;
  }

  public boolean isWhiteToMove() {
    return whiteToMove;
  }

  static int codeOf(PieceType type, boolean white) {
    return type.ordinal() + 1 + (white ? 0 : BLACK);
  }

  public static PieceType typeOf(int code) {
    return TYPES[(code & 7) - 1];
  }

  public static boolean isWhite(int code) {
    return (code & BLACK) == 0;
  }

  /**
   * Plays the move on this board: captures, promotion, en passant, the rook of a castling, and
   * the castling rights and en passant target that follow from it.
   */
  public void makeMove(Move move) {
    int from = move.from;
    int to = move.to;
    int code = squares[from];
    boolean white = isWhite(code);

    squares[from] = EMPTY;
    if (move.type == MoveType.EN_PASSANT) {
      // the captured pawn stands beside the mover, behind the target square
      squares[Square.of(Square.file(to), Square.rank(from))] = EMPTY;
    } else if (move.type == MoveType.CASTLING) {
      int rank = Square.rank(from);
      if (Square.file(to) > Square.file(from)) {
        squares[Square.of(5, rank)] = squares[Square.of(7, rank)];
        squares[Square.of(7, rank)] = EMPTY;
      } else {
        squares[Square.of(3, rank)] = squares[Square.of(0, rank)];
        squares[Square.of(0, rank)] = EMPTY;
      }
    }
    squares[to] = (move.promotion != null) ? codeOf(move.promotion, white) : code;

    // en passant target after a double pawn step
    if (typeOf(code) == PieceType.PAWN && Math.abs(Square.rank(to) - Square.rank(from)) == 2) {
      enPassant = (from + to) / 2;
    } else {
      enPassant = -1;
    }

    // castling rights: a king move drops both, a rook leaving or taken on its corner drops one
    if (typeOf(code) == PieceType.KING) {
      castling &= white ? ~(WHITE_KING_SIDE | WHITE_QUEEN_SIDE) : ~(BLACK_KING_SIDE | BLACK_QUEEN_SIDE);
    }
    castling &= ~(cornerRight(from) | cornerRight(to));

    whiteToMove = !whiteToMove;
  }

  private static int cornerRight(int square) {
    switch (square) {
    case 7: return WHITE_KING_SIDE;
    case 0: return WHITE_QUEEN_SIDE;
    case 63: return BLACK_KING_SIDE;
    case 56: return BLACK_QUEEN_SIDE;
    default: return 0;
    }
  }

  /**
   * Adds the legal moves of the side to move to the list.
   */
  public void generateMoves(MoveList moves) {
    int start = moves.size();
    generatePseudoLegal(moves);

    // drop the moves that leave the own king attacked (removeMove swaps the last move in, so
    // walk backwards)
    if (scratch == null) {
      scratch = new SearchBoard(this);
    }
    for (int i = moves.size() - 1; i >= start; i--) {
      scratch.copyFrom(this);
      scratch.makeMove(moves.get(i));
      if (scratch.isKingAttacked(whiteToMove)) {
        moves.removeMove(i);
      }
    }
  }

  private void generatePseudoLegal(MoveList moves) {
    for (int from = 0; from < 64; from++) {
      int code = squares[from];
      if (code == EMPTY || isWhite(code) != whiteToMove) {
        continue;
      }
      PieceType type = typeOf(code);
      switch (type) {
      case PAWN: addPawnMoves(moves, from); break;
      case KNIGHT: addSteps(moves, type, from, KNIGHT_STEPS); break;
      case BISHOP: addSlides(moves, type, from, BISHOP_STEPS); break;
      case ROOK: addSlides(moves, type, from, ROOK_STEPS); break;
      case QUEEN: addSlides(moves, type, from, ROOK_STEPS); addSlides(moves, type, from, BISHOP_STEPS); break;
      case KING: addSteps(moves, type, from, KING_STEPS); addCastlings(moves, from); break;
      default: throw new RuntimeBootException("Piece not implemented: " + type);
      }
    }
  }

  private boolean isOpponent(int square) {
    return squares[square] != EMPTY && isWhite(squares[square]) != whiteToMove;
  }

  private void addPawnMoves(MoveList moves, int from) {
    int file = Square.file(from);
    int rank = Square.rank(from);
    int dir = whiteToMove ? 1 : -1;
    int next = rank + dir;
    if (next < 0 || next > 7) {
      return;
    }
    // forward steps
    int one = Square.of(file, next);
    if (squares[one] == EMPTY) {
      addPawnMove(moves, from, one);
      int startRank = whiteToMove ? 1 : 6;
      int two = Square.of(file, rank + 2 * dir);
      if (rank == startRank && squares[two] == EMPTY) {
        moves.addRegularMove(this, PieceType.PAWN, from, two);
      }
    }
    // captures
    for (int side = -1; side <= 1; side += 2) {
      int targetFile = file + side;
      if (targetFile < 0 || targetFile > 7) {
        continue;
      }
      int target = Square.of(targetFile, next);
      if (isOpponent(target)) {
        addPawnMove(moves, from, target);
      } else if (target == enPassant) {
        moves.addEnPassantMove(this, from, target);
      }
    }
  }

  private void addPawnMove(MoveList moves, int from, int to) {
    int lastRank = whiteToMove ? 7 : 0;
    if (Square.rank(to) == lastRank) {
      for (int i = 0; i < PROMOTIONS.length; i++) {
        moves.addRegularMove(this, PieceType.PAWN, from, to, PROMOTIONS[i]);
      }
    } else {
      moves.addRegularMove(this, PieceType.PAWN, from, to);
    }
  }

  private void addSteps(MoveList moves, PieceType type, int from, int[][] steps) {
    int file = Square.file(from);
    int rank = Square.rank(from);
    for (int i = 0; i < steps.length; i++) {
      int toFile = file + steps[i][0];
      int toRank = rank + steps[i][1];
      if (toFile >= 0 && toFile < 8 && toRank >= 0 && toRank < 8) {
        int to = Square.of(toFile, toRank);
        if (squares[to] == EMPTY || isOpponent(to)) {
          moves.addRegularMove(this, type, from, to);
        }
      }
    }
  }

  private void addSlides(MoveList moves, PieceType type, int from, int[][] directions) {
    for (int i = 0; i < directions.length; i++) {
      int toFile = Square.file(from) + directions[i][0];
      int toRank = Square.rank(from) + directions[i][1];
      while (toFile >= 0 && toFile < 8 && toRank >= 0 && toRank < 8) {
        int to = Square.of(toFile, toRank);
        if (squares[to] == EMPTY) {
          moves.addRegularMove(this, type, from, to);
        } else {
          if (isOpponent(to)) {
            moves.addRegularMove(this, type, from, to);
          }
          break;
        }
        toFile += directions[i][0];
        toRank += directions[i][1];
      }
    }
  }

  /**
   * The king steps two files towards the rook; the squares between must be empty and the king may
   * not start in, pass through (or, via generateMoves, end in) check.
   */
  private void addCastlings(MoveList moves, int from) {
    int rank = whiteToMove ? 0 : 7;
    if (from != Square.of(4, rank) || isAttacked(from, !whiteToMove)) {
      return;
    }
    int rook = codeOf(PieceType.ROOK, whiteToMove);
    int kingSide = whiteToMove ? WHITE_KING_SIDE : BLACK_KING_SIDE;
    int queenSide = whiteToMove ? WHITE_QUEEN_SIDE : BLACK_QUEEN_SIDE;
    if ((castling & kingSide) != 0 && squares[Square.of(7, rank)] == rook
        && squares[Square.of(5, rank)] == EMPTY && squares[Square.of(6, rank)] == EMPTY
        && !isAttacked(Square.of(5, rank), !whiteToMove)) {
      moves.addCastlingMove(this, from, Square.of(6, rank));
    }
    if ((castling & queenSide) != 0 && squares[Square.of(0, rank)] == rook
        && squares[Square.of(1, rank)] == EMPTY && squares[Square.of(2, rank)] == EMPTY && squares[Square.of(3, rank)] == EMPTY
        && !isAttacked(Square.of(3, rank), !whiteToMove)) {
      moves.addCastlingMove(this, from, Square.of(2, rank));
    }
  }

  /**
   * True if the king of the given side stands attacked (a board without that king: false).
   */
  public boolean isKingAttacked(boolean white) {
    int king = codeOf(PieceType.KING, white);
    for (int square = 0; square < 64; square++) {
      if (squares[square] == king) {
        return isAttacked(square, !white);
      }
    }
    return false;
  }

  /**
   * True if a piece of the given side attacks the square.
   */
  public boolean isAttacked(int square, boolean byWhite) {
    int file = Square.file(square);
    int rank = Square.rank(square);

    // pawns attack diagonally forward, so look one rank back from the attacker's view
    int pawnRank = rank - (byWhite ? 1 : -1);
    if (pawnRank >= 0 && pawnRank < 8) {
      int pawn = codeOf(PieceType.PAWN, byWhite);
      if (file > 0 && squares[Square.of(file - 1, pawnRank)] == pawn) return true;
      if (file < 7 && squares[Square.of(file + 1, pawnRank)] == pawn) return true;
    }
    if (isStepAttacked(file, rank, KNIGHT_STEPS, codeOf(PieceType.KNIGHT, byWhite))) return true;
    if (isStepAttacked(file, rank, KING_STEPS, codeOf(PieceType.KING, byWhite))) return true;
    int queen = codeOf(PieceType.QUEEN, byWhite);
    if (isSlideAttacked(file, rank, ROOK_STEPS, codeOf(PieceType.ROOK, byWhite), queen)) return true;
    return isSlideAttacked(file, rank, BISHOP_STEPS, codeOf(PieceType.BISHOP, byWhite), queen);
  }

  private boolean isStepAttacked(int file, int rank, int[][] steps, int attacker) {
    for (int i = 0; i < steps.length; i++) {
      int f = file + steps[i][0];
      int r = rank + steps[i][1];
      if (f >= 0 && f < 8 && r >= 0 && r < 8 && squares[Square.of(f, r)] == attacker) {
        return true;
      }
    }
    return false;
  }

  private boolean isSlideAttacked(int file, int rank, int[][] directions, int attacker, int queen) {
    for (int i = 0; i < directions.length; i++) {
      int f = file + directions[i][0];
      int r = rank + directions[i][1];
      while (f >= 0 && f < 8 && r >= 0 && r < 8) {
        int code = squares[Square.of(f, r)];
        if (code != EMPTY) {
          if (code == attacker || code == queen) {
            return true;
          }
          break;
        }
        f += directions[i][0];
        r += directions[i][1];
      }
    }
    return false;
  }

}
