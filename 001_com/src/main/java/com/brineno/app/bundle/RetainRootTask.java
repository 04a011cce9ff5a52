package com.brineno.app.bundle;

import com.elvovex.lib.boot.io.base.DelayedAction;

/**
 * Reports the header to the loader progress.
 */
class RetainRootTask extends DelayedAction {
    final PartLoader loader;
    RetainRootTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        loader.progress.report(loader.header);
    }
}
