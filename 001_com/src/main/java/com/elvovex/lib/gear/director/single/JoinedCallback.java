package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.settings.NotificationPrompt;

/**
 * Callback for the join request.
 */
class JoinedCallback extends ThreadSafeVoidCallback {

    ////////////////////
    // constructors ...
    ////////////////////

    final JoinTask joinTask;

    JoinedCallback(JoinTask joinTask) {
        this.joinTask = joinTask;
    }

    @Override
    public void onSucceed() {
        Log.debug("Successfully joined.");
        // Refreshes the game, then re-queries the purchases (with history) so the session
        // notifier is up to date after the membership change.
        this.joinTask.session.session.getManager().refresh();
        this.joinTask.session.connection.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);

        // After the join succeeds, the notification prompt is offered for the game with the
        // session's settings; the listener runs once it is done.
        NotificationPrompt.promptOrRun(
                new ItemSetStopListener(this),
                this.joinTask.session.session.getManager().getAccount(),
                this.joinTask.session.connection.getCallback(),
                this.joinTask.session.session.getManager().getStats());
    }

    @Override
    public void onFail(Exception e) {
        // A failed join goes to the session's failure handling. The true flag is passed unchanged.
        this.joinTask.session.fail(e, true);
    }

}
