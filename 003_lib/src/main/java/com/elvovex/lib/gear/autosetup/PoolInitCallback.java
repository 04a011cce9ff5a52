/*
 * Handles pool initialization. Success switches AutoSetupPool to polling at the next refresh.
 * Failure logs the error and retries initialization after 10 seconds, since the pool stays built.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.locale.clock.CalendarTime;

class PoolInitCallback extends ThreadSafeVoidCallback {

    final AutoSetupPool pool;

    PoolInitCallback(AutoSetupPool pool) {
        super();
        this.pool = pool;
    }

    @Override
    public void onSucceed() {
        pool.nextRefresh = Long.MIN_VALUE;
        pool.refreshing = false;
    }

    @Override
    public void onFail(Exception e) {
        Log.error(e, "Error initializing auto-setup pool.");
        // re-set timer
        pool.nextRefresh = CalendarTime.now() + (1000 * 10); // retry after 10 seconds
        pool.refreshing = true;
    }
}
