/*
 * Reports the loader's moduleData to its progress callback as a success; it retains nothing and
 * catches nothing.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class RetainLinksTask extends ScheduledWork {
    final PartLoader loader;
    RetainLinksTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        loader.progress.succeed(loader.moduleData);
    }
}
