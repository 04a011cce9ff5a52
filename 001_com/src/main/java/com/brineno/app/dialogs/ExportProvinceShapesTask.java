package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.gui.ProgressHandle;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ExportProvinceShapesTask extends ThreadSafeVoidCallback {

    ExportProvinceShapesTask(ExportProvinceShapesCallback owner, ProgressHandle progress) {
        this.owner = owner;
        this.progress = progress;
    }

    final ExportProvinceShapesCallback owner;
    final ProgressHandle progress;
    
    @Override
    public void doDone() {
        progress.close();
    }

    @Override
    public void doError(Exception e) {
        progress.close();
        Alerts.showError(e);
    }
    
}
