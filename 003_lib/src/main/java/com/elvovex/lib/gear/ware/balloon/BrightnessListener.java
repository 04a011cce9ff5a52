package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Re-runs the full preview on any brightness change; the editor reference is held but not read.
 */
class BrightnessListener implements ChangeListener {
    final ScheduledWork applyTask;
    final AdjustmentEditor editor;

    BrightnessListener(AdjustmentEditor editor, ScheduledWork applyTask) {
        this.editor = editor;
        this.applyTask = applyTask;
    }

    @Override
    public void onChange() {
        this.applyTask.run();
    }
}
