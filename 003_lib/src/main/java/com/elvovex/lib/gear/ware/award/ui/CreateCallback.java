/*
 * Handles the result of the asynchronous worth-info fetch. On success it closes the progress text
 * and builds a new award for the signed-in account. It then opens the create dialog seeded with
 * that award. On failure it closes the text and shows the error.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.Award;

class CreateCallback extends ThreadSafeCallback {

    final TextBlock dialog;
    final Session context;
    final AwardSelectedListener listener;

    CreateCallback(TextBlock dialog, Session context, AwardSelectedListener listener) {
        this.dialog = dialog;
        this.context = context;
        this.listener = listener;
    }

    public void finishCreate(AchievementId worth) {
        dialog.hide();
        UserId userId = context.getManager().getHost().getAccount();
        // Starts at the last level of the default condition; for example, a count of 3 selects
        // level index 2. The second value is 0L and the last three are left null.
        Award currency = Award.create(worth, 0L, Award.DEFAULT_CONDITION.getLevel(Award.DEFAULT_CONDITION.getCount() - 1), userId, null, null, null);
        CreateDialog.createWare(listener, context, currency);
    }

    @Override
    public void onFail(Exception e) {
        dialog.hide();
        Alerts.showError(e);
    }

    @Override
    public void onSucceed(Object output) {
        // The fetch is expected to deliver an AchievementId; any other output type throws
        // ClassCastException here.
        finishCreate((AchievementId) output);
    }

}
