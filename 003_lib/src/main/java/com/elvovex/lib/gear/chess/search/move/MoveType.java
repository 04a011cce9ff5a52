package com.elvovex.lib.gear.chess.search.move;

public enum MoveType {
  
  /** A regular move. */
  REGULAR,

  /** An en passant capture by a pawn. */
  EN_PASSANT,
  
  /** A special castling move, moving both the rook and king in a single move. */
  CASTLING;

  /**
   * Cached copy of values(), so lookups need not allocate a new array on every call.
   */
  private static final MoveType[] VALUES;

  static {
    VALUES = values();
  }

}
