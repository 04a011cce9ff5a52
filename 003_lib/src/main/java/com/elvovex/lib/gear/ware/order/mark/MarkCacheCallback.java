/*
 * Completes a partial loadAll. Each award fetched from the store is appended to the list of awards
 * already found in the cache. It is also put into the owning cache under its own achievement id.
 * The combined list then goes to the caller's callback. Failures are passed on unchanged and cache
 * nothing.
 */
package com.elvovex.lib.gear.ware.order.mark;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.ware.achievement.Award;

class MarkCacheCallback extends Callback {

    final KeyedList result;
    final Callback callback;
    final MarkCache cache;

    MarkCacheCallback(MarkCache cache, KeyedList result, Callback callback) {
        this.cache = cache;
        this.result = result;
        this.callback = callback;
    }

    public void deliver(KeyedList list) {
        for (int i=0; i<list.size(); i++) {
            Award entry = (Award) list.get(i);
            result.add(entry);
            cache.entries.put(entry.getAchievementId(), entry);
        }
        callback.succeed(result);
    }

    @Override
    public void fail(Exception e) {
        callback.fail(e);
    }

    @Override
    public void succeed(Object list) {
        deliver((KeyedList) list);
    }

}
