/*
 * Scheduled work that, once its delay has passed, asks ModuleLoader to load the bundle from the
 * resource held by its EditorLoadTask.
 */
package com.brineno.app.screen;

import com.brineno.app.bundle.ModuleLoader;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class DelayedLoadTask extends ScheduledWork {

    @Override
    public void run() {
        // Passing itself lets EditorLoadCallback reach both the progress menu and the target slot.
        ModuleLoader.getInstance().loadBundle(new EditorLoadCallback(this), this.loadTask.loading);
    }

    final OptionMenu text;
    final EditorLoadTask loadTask;

    DelayedLoadTask(final EditorLoadTask loadTask, long delayMillis, final OptionMenu text) {
        super(delayMillis);
        this.loadTask = loadTask;
        this.text = text;
    }
}
