/*
 * Finishes the export started by ExportProvinceShapesCallback. When the async write ends it closes
 * the progress dialog, whether the write succeeded or failed, and on failure it also shows the
 * exception in an error alert.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ExportProvinceShapesTask extends ThreadSafeVoidCallback {

    ExportProvinceShapesTask(ExportProvinceShapesCallback owner, OptionMenu progress) {
        this.owner = owner;
        this.progress = progress;
    }

    final ExportProvinceShapesCallback owner;
    final OptionMenu progress;
    
    @Override
    public void onSucceed() {
        progress.close();
    }

    @Override
    public void onFail(Exception e) {
        progress.close();
        Alerts.showError(e);
    }
    
}
