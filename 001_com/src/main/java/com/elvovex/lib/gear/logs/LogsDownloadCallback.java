/*
 * Handles the first attempt to fetch the logs. On success it closes the progress dialog and opens
 * the returned URL. On failure it leaves the dialog open and asks LogMirror for the same server's
 * logs, passing a LogsRetryCallback that closes the dialog later.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.service.support.remote.LogMirror;
import com.elvovex.lib.ui.buttons.OptionMenu;

class LogsDownloadCallback extends ThreadSafeCallback {

    final LogsDownloadListener listener;

    final OptionMenu progress;
    
    LogsDownloadCallback(LogsDownloadListener listener, OptionMenu progress) {
        this.listener = listener;
        this.progress = progress;
    }
    
    @Override
    // overrides
    public void onSucceed(Object result) {
        // The result must be a String, or this cast throws.
        String url = (String) result;
        progress.close();
        BootController.debugTools.openUrl(url);
    }

    @Override
    public void onFail(Exception e) {
        // try the alternative download
        LogMirror.of(listener.owner.data).download(new LogsRetryCallback(this));
    }
    
}
