package com.elvovex.lib.gear.chess.search.move;

/**
 * Square helpers of the search board: a square is an index 0..63, rank * 8 + file, with file 0 the
 * left-most column and rank 0 the bottom (white) row, as in Position.
 */
public final class Square {

  private Square() {
  }

  public static int of(int file, int rank) {
    return (rank << 3) + file;
  }

  public static int file(int square) {
    return square & 7;
  }

  public static int rank(int square) {
    return square >> 3;
  }

  public static boolean isEmpty(int[] squares, int square) {
    return squares[square] == SearchBoard.EMPTY;
  }

}
