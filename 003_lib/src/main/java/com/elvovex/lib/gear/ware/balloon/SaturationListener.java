package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Re-runs the full preview on any saturation change; the editor reference is held but not read.
 */
class SaturationListener implements ChangeListener {
    final ScheduledWork applyTask;
    final AdjustmentEditor editor;

    SaturationListener(AdjustmentEditor editor, ScheduledWork applyTask) {
        this.editor = editor;
        this.applyTask = applyTask;
    }

    @Override
    public void onChange() {
        this.applyTask.run();
    }
}
