/*
 * Holds per-search free lists of SearchBoards and move lists that negamax takes from and returns
 * to; each pool is used by only one search at a time.
 */
package com.elvovex.lib.gear.chess.game.search;

import com.elvovex.lib.collection.ObjectList;

final class SearchPool {
	final ObjectList positionStack = new ObjectList(8);
	final ObjectList moveStack = new ObjectList(8);
}
