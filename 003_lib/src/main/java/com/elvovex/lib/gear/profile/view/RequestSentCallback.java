/*
 * Finishes a sent request: either way it refreshes the parent's progress dialog; on success it
 * posts a Request Sent message to the client state and sets the static AccountPanel.disabled flag,
 * and on failure it shows the error.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.text.Messages;

class RequestSentCallback extends ThreadSafeVoidCallback {
    final RequestCallback parent;
    
    RequestSentCallback(RequestCallback parent) {
        this.parent=parent;
    }
    
    @Override
    public void onSucceed() {
        parent.progress.refresh();
        parent.callback.owner.panel.client.getState().setMessage((CharSequence) Messages.translate("RequestSent[i18n]: Request Sent"));
        AccountPanel.disabled=true;
    }

    @Override
    public void onFail(final Exception e) {
        parent.progress.refresh();
        Alerts.showError(e);
    }
}
