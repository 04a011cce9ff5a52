package com.elvovex.lib.gear.director;

/**
 * The common type of what the game director hands out for one game: its info, its controller and its listener.
 *
 * Written from its users (GameInfo, GameController, GameListener extend it and add their own methods); no
 * copy of it stands in the tree.
 */
public interface GameHandle {

}
