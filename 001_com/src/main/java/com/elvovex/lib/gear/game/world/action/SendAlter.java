/*
 * User alteration for a send; dispatch passes it to handleSend with null data, and it adds nothing
 * beyond the acting player.
 */
package com.elvovex.lib.gear.game.world.action;

@Deprecated
public final class SendAlter extends UserAlter {

    ////////////////////
    // object overrides
    ////////////////////
    
    @Override
    public String toString() {
        return "ALTER_SEND";
    }

    /////////////////////
    // package intern ...
    /////////////////////
    
    SendAlter() {
        super();
    }
}
