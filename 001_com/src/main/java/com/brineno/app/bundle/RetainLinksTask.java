package com.brineno.app.bundle;

import com.elvovex.lib.boot.io.base.DelayedAction;

/**
 * Reports the module data to the loader progress.
 */
class RetainLinksTask extends DelayedAction {
    final PartLoader loader;
    RetainLinksTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        loader.progress.report(loader.moduleData);
    }
}
