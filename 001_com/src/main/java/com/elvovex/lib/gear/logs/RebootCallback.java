/*
 * Finishes a reboot started by RebootListener. On success it closes the progress dialog and writes
 * the current time into the shared lastReboot cell, which makes RefreshTimer swap the reboot
 * control for the download component. On failure it closes the dialog, logs a warning and opens a
 * SupportDialog with a report built from the server's title and log files.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.service.support.dialog.SupportDialog;
import com.elvovex.lib.gear.service.support.remote.LogMirror;
import com.elvovex.lib.ui.buttons.OptionMenu;

class RebootCallback extends ThreadSafeVoidCallback {

    final RebootListener listener;

    final OptionMenu progress;
    
    RebootCallback(RebootListener listener, OptionMenu progress) {
        this.listener = listener;
        this.progress = progress;
    }
    
    @Override
    public void onSucceed() {
        progress.close();
        listener.lastReboot[0] = BootController.systemInfo.getTime();
    }

    @Override
    public void onFail(Exception e) {
        progress.close();
    	// fall back to the popup
    	Log.warn("Direct reboot failed. We show the popup instead...", e);
        // owner.data is read when the failure arrives, so the report uses whatever ServerInfo is
        // bound at that moment.
        SupportDialog.show(LogMirror.createReport(listener.owner.data.getTitle(), listener.owner.data.getLogFiles()));
    }

}
