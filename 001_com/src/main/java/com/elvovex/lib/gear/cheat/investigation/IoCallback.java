/*
 * Forwards the UserId from the I/O load to the result handler on the screen reached through its
 * click listener's loader.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.account.UserId;

class IoCallback implements ConfigListener {

    final IoClickListener handler;

    IoCallback(IoClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(UserId config) {
        handler.loader.screen.resultHandler.onResult(config);
    }

}
