package com.brineno.app.dialogs;

import com.elvovex.lib.app.gui.Dialogs;
import com.elvovex.lib.app.gui.ProgressHandle;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;

class ExportProvinceShapesTask extends MainThreadVoidCallback {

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
        Dialogs.showError(e);
    }
    
}
