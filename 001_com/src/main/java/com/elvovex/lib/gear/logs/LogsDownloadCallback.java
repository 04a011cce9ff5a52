package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.gear.service.support.remote.LogMirror;
import com.elvovex.lib.gui.layout.ProgressDialog;

/**
 * Opens the downloaded URL, or falls back to the log mirror on error.
 */
class LogsDownloadCallback extends MainThreadCallback<String> {

    final LogsDownloadListener listener;

    final ProgressDialog progress;
    
    LogsDownloadCallback(LogsDownloadListener listener, ProgressDialog progress) {
        this.listener = listener;
        this.progress = progress;
    }
    
    @Override
    // overrides
    public void onDownloaded(String url) {
        // The progress dialog is closed before the browser is opened, so it does not stay on
        // screen.
        progress.close();
        BootSettings.AppContext.openUrl(url);
    }

    @Override
    public void doError(Exception e) {
        // try the alternative download
        LogMirror.of(listener.owner.data).download(new LogsRetryCallback(this));
    }
    
}
