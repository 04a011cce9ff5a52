package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.bitmap.BoundsListener;

/** Used to monitor the window bounds for changes. */
class WindowBoundsListener implements BoundsListener {

    final AbstractSettings app;

    WindowBoundsListener(AbstractSettings settings) {
        this.app = settings;
    }

    @Override
    public void onBoundsChanged(int x, int y, int width, int height) {
        // notify application of bounds change
        app.setWindowedBounds(x, y, width, height);
    }

}
