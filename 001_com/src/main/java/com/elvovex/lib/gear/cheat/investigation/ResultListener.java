/*
 * Declares one callback, onResultReady, which receives a UserId once a result is ready.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.account.UserId;

/**
 * Investigation result listener.
 */
public interface ResultListener {

    void onResultReady(UserId result);

}
