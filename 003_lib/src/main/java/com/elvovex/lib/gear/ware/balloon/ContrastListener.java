package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Re-runs the full preview on any contrast change; the editor reference is held but not read.
 */
class ContrastListener implements ChangeListener {
    final ScheduledWork applyTask;
    final AdjustmentEditor editor;

    ContrastListener(AdjustmentEditor editor, ScheduledWork applyTask) {
        this.editor = editor;
        this.applyTask = applyTask;
    }

    @Override
    public void onChange() {
        this.applyTask.run();
    }
}
