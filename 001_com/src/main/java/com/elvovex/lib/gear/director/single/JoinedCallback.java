package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.login.util.LoginHelper;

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
        // Flushes client storage before the busy flag and the login refresh.
        this.joinTask.session.session.getStorage().getClient().flush();

        // set status to busy
        this.joinTask.session.connection.getStatus().getBusy().set(VoidCallback.EMPTY, true);

        // After the join succeeds, a login refresh is run for the current user with the connection
        // address and the host locale.
        LoginHelper.run(
                new ItemSetStopListener(this),
                this.joinTask.session.connection.getSession().getUser().getId(),
                this.joinTask.session.connection.getAddress(),
                this.joinTask.session.getStyle().getHost().getLocale());
    }

    @Override
    public void onFail(Exception e) {
        // A failed join goes to the session's failure handling. The true flag is passed unchanged.
        this.joinTask.session.fail(e, true);
    }

}
