/*
 * Declares a single no-argument callback that an implementer runs for its side effects.
 */
package com.elvovex.lib.gear.friend.userlist;

public interface Action {

    void run();

}
