/*
 * Reports the loader's header to its progress callback as a success; it retains nothing and
 * catches nothing.
 */
package com.brineno.app.bundle;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class RetainRootTask extends ScheduledWork {
    final PartLoader loader;
    RetainRootTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        loader.progress.succeed(loader.header);
    }
}
