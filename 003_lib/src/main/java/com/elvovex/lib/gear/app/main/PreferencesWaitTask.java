/*
 * Thread-safe callback that, once the awaited call finishes, runs readSettings with the file and
 * Locale array but no properties, stores the settings in holder and reports them to the listener.
 * A failure is logged and falls through to the same steps, so the listener is never sent fail.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.ResultHolder;

/** Used to wait for the given call to load the user settings. */
class PreferencesWaitTask extends ThreadSafeVoidCallback {

    final AbstractSettings app;
    final StoredResource preferencesFile;
    final Locale[] servers;
    final ResultHolder holder;
    final Callback listener;

    PreferencesWaitTask(AbstractSettings app, StoredResource preferencesFile, Locale[] servers, ResultHolder holder, Callback listener) {
        this.app = app;
        this.preferencesFile = preferencesFile;
        this.servers = servers;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onSucceed() {
        // read the settings
        app.readSettings(preferencesFile, servers, null);

        // we are done
        holder.value = app;
        listener.succeed((AbstractSettings) holder.value);
    }

    @Override
    public void onFail(Exception e) {
        // log but ignore it
        Log.error(e, "Error waiting user preferences (continuing nevertheless).");
        onSucceed();
    }

}
