package com.elvovex.lib.gear.director.single;

/**
 * Kind of world a single-player session was started from.
 */
public enum GameType {

    TEMPLATE,
    CAMPAIGN,
    SCENARIO;

    // all values (cached)
    private static final GameType[] VALUES = values();

}
