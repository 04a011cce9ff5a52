package com.elvovex.lib.gear.game.world.action;

/**
 * Basic alteration to the world.
 */
@Deprecated
public abstract class Alter {

    //////////////
    // methods ...
    //////////////

    Alter() {
    }

}
