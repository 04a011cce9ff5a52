package com.elvovex.lib.gear.game.match;

import com.elvovex.lib.tree.Source;

/**
 * A seat in the game/match.
 * 
 */
public interface Seat extends Source {

}
