/*
 * Second and last download attempt. Both outcomes close the progress dialog held by the first
 * callback: success opens the URL, and failure logs a warning and shows the error without trying
 * again.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.dialog.Alerts;

class LogsRetryCallback extends ThreadSafeCallback {

	final LogsDownloadCallback callback;
    
	LogsRetryCallback(LogsDownloadCallback callback) {
        this.callback = callback;
    }
    
    @Override
    // overrides
    public void onSucceed(Object result) {
        String url = (String) result;
        callback.progress.close();
    	BootController.debugTools.openUrl(url);
    }

	@Override
	// overrides
	public void onFail(Exception e) {
		// that didn't work
        callback.progress.close();
        Log.warn("Error downloading the logs.", e);
        Alerts.showError(e);
	}
	
}
