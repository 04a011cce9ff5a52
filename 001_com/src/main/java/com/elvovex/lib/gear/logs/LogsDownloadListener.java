package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.Dialogs;
import com.elvovex.lib.gui.layout.ProgressDialog;
import com.elvovex.lib.gui.layout.widget.basic.text.LinkListener;
import com.elvovex.lib.gui.text.Localizer;

/**
 * Opens a progress dialog and asks the server for a logs download link.
 */
class LogsDownloadListener implements LinkListener {
    
    final LogsScreen owner;
    
    LogsDownloadListener(LogsScreen owner) {
        this.owner = owner;
    }

    @Override
    // implements
    public void start(String name) {
        // start download
        ProgressDialog progress = Dialogs.showProgress(Localizer.translate("downloading[i18n]: downloading") + "...");
        // Fails with a NullPointerException if the screen has never been bound to a server.
        owner.data.downloadLogs(new LogsDownloadCallback(this, progress));
    }

}
