package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.service.support.remote.LogMirror;
import com.elvovex.lib.gui.layout.ProgressDialog;

/**
 * Opens the downloaded URL, or falls back to the log mirror on error.
 */
class LogsDownloadCallback extends ThreadSafeCallback<String> {

    final LogsDownloadListener listener;

    final ProgressDialog progress;
    
    LogsDownloadCallback(LogsDownloadListener listener, ProgressDialog progress) {
        this.listener = listener;
        this.progress = progress;
    }
    
    @Override
    // overrides
    public void onStart(String url) {
        // The progress dialog is closed before the browser is opened, so it does not stay on
        // screen.
        progress.close();
        BootController.systemInfo.openUrl(url);
    }

    @Override
    public void onStop(Exception e) {
        // try the alternative download
        LogMirror.of(listener.owner.data).download(new LogsRetryCallback(this));
    }
    
}
