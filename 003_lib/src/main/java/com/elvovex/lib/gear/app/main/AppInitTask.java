/*
 * Runs once the RootLoader built in AppBase.create is done. On success it copies the account and
 * the four loaded values into the app's fields, puts the app into the caller's holder and passes
 * it to the listener. On failure it only forwards the exception, leaving the fields and the holder
 * untouched.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.logging.Release;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.review.ReviewStats;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.endeavor.EndeavorStats;
import com.elvovex.lib.gear.ware.achievement.AchievementManager;

/** Assigns the loaded parts to the app and passes the app on to the listener. */
class AppInitTask extends VoidCallback {

    final AppBase app;
    final RankPolicy account;

    final ResultHolder resultHolder;
    final ResultHolder loaderHolder;
    final ResultHolder permissionHolder;
    final ResultHolder windowHolder;
    final ResultHolder appHolder;
    final Callback listener;

    /**
     * Argument order follows AppBase.create: result carries the ReviewStats, loader the
     * AchievementManager, permission the EndeavorStats, window the Release, and app2 the holder
     * returned to the caller.
     */
    AppInitTask(AppBase app, RankPolicy account, ResultHolder result, ResultHolder loader, ResultHolder permission, ResultHolder window, ResultHolder app2, Callback listener) {
        this.app = app;
        this.account = account;

        // set initial values
        this.resultHolder = result;
        this.loaderHolder = loader;
        this.permissionHolder = permission;
        this.windowHolder = window;
        this.appHolder = app2;
        this.listener = listener;
    }

    @Override
    public void succeed() {
        // set account
        app.account = account;

        // set setting fields
        app.settingsLoader = (ReviewStats) resultHolder.value;
        // These casts assume that order; a holder in the wrong slot throws ClassCastException here
        // before the listener is called.
        app.store = (AchievementManager) loaderHolder.value;
        app.permissions = (EndeavorStats) permissionHolder.value;
        app.window = (Release) windowHolder.value;

        // finally done!
        appHolder.value = app;
        listener.succeed((AppBase) appHolder.value);
    }

    @Override
    public void fail(Exception exception) {
        // pass the exception
        listener.fail(exception);
    }

}
