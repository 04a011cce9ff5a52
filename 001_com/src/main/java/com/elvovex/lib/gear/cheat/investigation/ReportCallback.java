/*
 * Passes the GearConfig returned by the report load to the result handler of the screen behind its
 * click listener.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.account.GearConfig;

class ReportCallback implements ConfigCallback {

    final ReportClickListener handler;

    ReportCallback(ReportClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(GearConfig config) {
        handler.loader.screen.resultHandler.onResult(config);
    }

}
