package com.elvovex.lib.gear.chess.search.move;

/**
 * Counts the engines that use the shared search resources: each enter must be matched by one leave.
 */
public final class PoolGuard {

  private static int users = 0;

  private PoolGuard() {
  }

  public static synchronized void enter() {
    users++;
  }

  public static synchronized void leave() {
    users--;
  }

}
