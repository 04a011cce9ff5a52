/*
 * Action behind the logs link. It opens a progress dialog and starts the download on the screen's
 * bound ServerInfo, and LogsDownloadCallback keeps the dialog so the callback at the end of the
 * chain can close it.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.text.Messages;

class LogsDownloadListener implements ActionListener {
    
    final LogsScreen owner;
    
    LogsDownloadListener(LogsScreen owner) {
        this.owner = owner;
    }

    @Override
    // implements
    public void onAction(String name) {
        // start download
        OptionMenu progress = Alerts.showProgress(Messages.translate("downloading[i18n]: downloading") + "...");
        owner.data.downloadLogs(new LogsDownloadCallback(this, progress));
    }

}
