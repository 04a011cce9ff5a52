/*
 * Applies one poll result from the pool service to AutoSetupPool and schedules the next refresh
 * step.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.plan.ItemPayload;
import com.elvovex.lib.gear.plan.NumberPayload;
import com.elvovex.lib.gear.plan.Payload;
import com.elvovex.lib.gear.plan.TextPayload;

class PollCallback extends ThreadSafeCallback {

    final AutoSetupPool pool;

    PollCallback(AutoSetupPool pool) {
        super();
        this.pool = pool;
    }

    public void applyStatus(Payload result) {
        if (result instanceof TextPayload) {
            // A text payload stores the token, resets the version and returns to the setup phase
            // after 10 s. Because the pool is already built, that next step initializes it again.
            pool.pollToken = ((TextPayload)result).getText();
            pool.version = -1;
            pool.nextRefresh = CalendarTime.now() + (1000 * 10); // retry after 10 seconds
            pool.refreshing = true;

        } else if (result instanceof ItemPayload) {
            // match found!
            pool.pollToken = null;
            pool.status = new Pair(((ItemPayload)result).getItem(), ((ItemPayload)result).getInfo());
            // A match ends the run: refresh does nothing more until configure resets nextRefresh.
            pool.nextRefresh = Long.MAX_VALUE; // never refresh again
            pool.refreshing = false;

        } else {
            // update version
            pool.pollToken = null;
            // Any other payload keeps polling every 5 s. The version is updated only when the
            // payload is a number.
            if (result instanceof NumberPayload) {
                pool.version = ((NumberPayload)result).getValue();
            }
            // check again in 5 seconds
            pool.nextRefresh = CalendarTime.now() + (1000 * 5);
            pool.refreshing = false;
        }
    }

    @Override
    public void onSucceed(Object value) {
        applyStatus((Payload)value);
    }

    @Override
    public void onFail(Exception e) {
        Log.error(e, "Error polling auto-setup pool.");
        // re-set timer
        pool.nextRefresh = CalendarTime.now() + (1000 * 10); // retry after 10 seconds
        pool.refreshing = true;
    }
}
