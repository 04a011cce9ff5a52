package com.elvovex.lib.gear.chess.search.move;

import com.elvovex.lib.gear.chess.game.PieceType;

/**
 * Static evaluation of a search board: material plus a positional bonus per piece and square.
 * Scores are in hundredths of a pawn and always from white's view (positive is good for white).
 */
public final class Evaluator {

  // material values by PieceType ordinal: KING, QUEEN, ROOK, BISHOP, KNIGHT, PAWN
  private static final int[] MATERIAL = { 0, 900, 500, 330, 320, 100 };

  // positional tables from white's view, index rank * 8 + file (rank 0 = white's back row)
  private static final int[] PAWN_TABLE = {
      0,   0,   0,   0,   0,   0,   0,   0,
      5,  10,  10, -20, -20,  10,  10,   5,
      5,  -5, -10,   0,   0, -10,  -5,   5,
      0,   0,   0,  20,  20,   0,   0,   0,
      5,   5,  10,  25,  25,  10,   5,   5,
     10,  10,  20,  30,  30,  20,  10,  10,
     50,  50,  50,  50,  50,  50,  50,  50,
      0,   0,   0,   0,   0,   0,   0,   0 };
  private static final int[] KNIGHT_TABLE = {
    -50, -40, -30, -30, -30, -30, -40, -50,
    -40, -20,   0,   5,   5,   0, -20, -40,
    -30,   5,  10,  15,  15,  10,   5, -30,
    -30,   0,  15,  20,  20,  15,   0, -30,
    -30,   5,  15,  20,  20,  15,   5, -30,
    -30,   0,  10,  15,  15,  10,   0, -30,
    -40, -20,   0,   0,   0,   0, -20, -40,
    -50, -40, -30, -30, -30, -30, -40, -50 };
  private static final int[] BISHOP_TABLE = {
    -20, -10, -10, -10, -10, -10, -10, -20,
    -10,   5,   0,   0,   0,   0,   5, -10,
    -10,  10,  10,  10,  10,  10,  10, -10,
    -10,   0,  10,  10,  10,  10,   0, -10,
    -10,   5,   5,  10,  10,   5,   5, -10,
    -10,   0,   5,  10,  10,   5,   0, -10,
    -10,   0,   0,   0,   0,   0,   0, -10,
    -20, -10, -10, -10, -10, -10, -10, -20 };
  private static final int[] ROOK_TABLE = {
      0,   0,   0,   5,   5,   0,   0,   0,
     -5,   0,   0,   0,   0,   0,   0,  -5,
     -5,   0,   0,   0,   0,   0,   0,  -5,
     -5,   0,   0,   0,   0,   0,   0,  -5,
     -5,   0,   0,   0,   0,   0,   0,  -5,
     -5,   0,   0,   0,   0,   0,   0,  -5,
      5,  10,  10,  10,  10,  10,  10,   5,
      0,   0,   0,   0,   0,   0,   0,   0 };
  private static final int[] QUEEN_TABLE = {
    -20, -10, -10,  -5,  -5, -10, -10, -20,
    -10,   0,   5,   0,   0,   0,   0, -10,
    -10,   5,   5,   5,   5,   5,   0, -10,
      0,   0,   5,   5,   5,   5,   0,  -5,
     -5,   0,   5,   5,   5,   5,   0,  -5,
    -10,   0,   5,   5,   5,   5,   0, -10,
    -10,   0,   0,   0,   0,   0,   0, -10,
    -20, -10, -10,  -5,  -5, -10, -10, -20 };
  // the king stays sheltered while many pieces are on the board...
  private static final int[] KING_MIDDLE_TABLE = {
     20,  30,  10,   0,   0,  10,  30,  20,
     20,  20,   0,   0,   0,   0,  20,  20,
    -10, -20, -20, -20, -20, -20, -20, -10,
    -20, -30, -30, -40, -40, -30, -30, -20,
    -30, -40, -40, -50, -50, -40, -40, -30,
    -30, -40, -40, -50, -50, -40, -40, -30,
    -30, -40, -40, -50, -50, -40, -40, -30,
    -30, -40, -40, -50, -50, -40, -40, -30 };
  // ...and moves to the center in the end game
  private static final int[] KING_END_TABLE = {
    -50, -30, -30, -30, -30, -30, -30, -50,
    -30, -30,   0,   0,   0,   0, -30, -30,
    -30, -10,  20,  30,  30,  20, -10, -30,
    -30, -10,  30,  40,  40,  30, -10, -30,
    -30, -10,  30,  40,  40,  30, -10, -30,
    -30, -10,  20,  30,  30,  20, -10, -30,
    -30, -20, -10,   0,   0, -10, -20, -30,
    -50, -40, -30, -20, -20, -30, -40, -50 };

  // without queens and with little other material the end game tables apply
  private static final int END_GAME_MATERIAL = 1300;

  private Evaluator() {
  }

  public static Evaluator create() {
    return new Evaluator();
  }

  public static int materialValue(PieceType piece) {
    return MATERIAL[piece.ordinal()];
  }

  /**
   * The positional bonus of a piece of the given side on the given square; black reads the tables
   * mirrored top to bottom.
   */
  public static int positionalScore(boolean white, boolean middleGame, PieceType piece, int square) {
    int index = white ? square : Square.of(Square.file(square), 7 - Square.rank(square));
    switch (piece) {
    case PAWN: return PAWN_TABLE[index];
    case KNIGHT: return KNIGHT_TABLE[index];
    case BISHOP: return BISHOP_TABLE[index];
    case ROOK: return ROOK_TABLE[index];
    case QUEEN: return QUEEN_TABLE[index];
    case KING: return middleGame ? KING_MIDDLE_TABLE[index] : KING_END_TABLE[index];
    default: return 0;
    }
  }

  /**
   * Material and position of both sides; positive favours white.
   */
  public int evaluate(SearchBoard board) {
    int[] squares = board.getSquares();
    
    // game phase: material other than kings and pawns
    int whiteOfficers = 0;
    int blackOfficers = 0;
    boolean queens = false;
    for (int square = 0; square < 64; square++) {
      int code = squares[square];
      if (code != SearchBoard.EMPTY) {
        PieceType piece = SearchBoard.typeOf(code);
        if (piece == PieceType.QUEEN) queens = true;
        if (piece != PieceType.PAWN && piece != PieceType.KING) {
          if (SearchBoard.isWhite(code)) {
            whiteOfficers += materialValue(piece);
          } else {
            blackOfficers += materialValue(piece);
          }
        }
      }
    }
    boolean middleGame = queens || (whiteOfficers > END_GAME_MATERIAL) || (blackOfficers > END_GAME_MATERIAL);

    int score = 0;
    for (int square = 0; square < 64; square++) {
      int code = squares[square];
      if (code != SearchBoard.EMPTY) {
        PieceType piece = SearchBoard.typeOf(code);
        boolean white = SearchBoard.isWhite(code);
        int value = materialValue(piece) + positionalScore(white, middleGame, piece, square);
        score += white ? value : -value;
      }
    }
    return score;
  }

}
