/*
 * Sepia slider callback: each change reruns the shared preview task, so sepia is recomputed
 * together with the other four adjustments.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gui.container.Callback;

class SepiaListener implements Callback {
    final ScheduledWork applyTask;
    final AdjustmentEditor editor;

    SepiaListener(AdjustmentEditor editor, ScheduledWork applyTask) {
        this.editor = editor;
        this.applyTask = applyTask;
    }

    @Override
    public void run() {
        this.applyTask.run();
    }
}
