/*
 * Completes a requestStatus call. An item payload is cached as the pool status, and the caller
 * receives the cached status. Failures are passed on without touching the cache.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.gear.plan.ItemPayload;
import com.elvovex.lib.gear.plan.Payload;

class StatusCallback extends ThreadSafeCallback {

    final AutoSetupPool pool;
    final Callback callback;

    StatusCallback(AutoSetupPool pool, Callback callback) {
        super();
        this.pool = pool;
        this.callback = callback;
    }

    public void applyStatus(Payload result) {
        if (result instanceof ItemPayload) {
            pool.status = new Pair(((ItemPayload) result).getItem(), ((ItemPayload) result).getInfo());
        }
        // For any non-item result, the caller gets the current status, which may still be null.
        callback.succeed(pool.status);
    }

    @Override
    public void onSucceed(Object value) {
        applyStatus((Payload)value);
    }

    @Override
    public void onFail(Exception e) {
        callback.fail(e);
    }
}
