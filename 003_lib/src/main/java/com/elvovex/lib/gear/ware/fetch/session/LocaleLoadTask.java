/*
 * Adapts a void completion to LanguageCache.load: on success it passes the WareSession to the
 * caller's Callback, and on failure it forwards the exception unchanged.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class LocaleLoadTask extends ThreadSafeVoidCallback {
    final Callback callback;
    final WareSession session;
    final LanguageCache cache;

    LocaleLoadTask(LanguageCache cache, Callback callback, WareSession session) {
        super();
        this.cache = cache;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public void onSucceed() {
        // done
        callback.succeed(session);
    }

    @Override
    public void onFail(Exception exception) {
        callback.fail(exception);
    }
}
