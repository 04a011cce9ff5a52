/*
 * Thread-safe callback run after a preferences load. It feeds the file, the Locale array and the
 * loaded TypedProperties to readSettings, puts the settings into loaderHolder and reports them to
 * the listener. A failure is logged and then takes the same path, so the listener is never sent
 * fail by this task.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;

/** Used to load the current user preferences. */
class PreferencesLoadTask extends ThreadSafeVoidCallback {

    final AbstractSettings app;
    final StoredResource preferencesFile;
    final Locale[] servers;
    final ResultHolder resultHolder;
    final ResultHolder loaderHolder;
    final Callback listener;

    PreferencesLoadTask(AbstractSettings app, StoredResource preferencesFile, Locale[] servers,
                        ResultHolder resultHolder, ResultHolder loaderHolder, Callback listener) {
        this.app = app;
        this.preferencesFile = preferencesFile;
        this.servers = servers;
        this.resultHolder = resultHolder;
        this.loaderHolder = loaderHolder;
        this.listener = listener;
    }

    @Override
    public void onSucceed() {
        // read the settings
        app.readSettings(preferencesFile, servers, (TypedProperties) resultHolder.value);

        // we are done
        loaderHolder.value = app;
        listener.succeed((AbstractSettings) loaderHolder.value);
    }

    @Override
    public void onFail(Exception e) {
        // log the exception and continue without the loaded preferences
        Log.error(e, "Error loading user preferences (continuing nevertheless).");
        // On this path readSettings receives whatever resultHolder.value holds, which need not be
        // a loaded result.
        onSucceed();
    }

}
