package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.handle.StoragePathsListener;

/** Notifies the settings when the storage paths change. */
class StartupListener implements StoragePathsListener {

    final AbstractSettings app;

    StartupListener(AbstractSettings app) {
        this.app = app;
    }

    @Override
    public void onChange() {
        // Any change to the storage paths saves the settings right away.
        app.save2();
    }

}
