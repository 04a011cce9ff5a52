/*
 * Simulated window insets: a 72-unit band on the leading edge and a 56-unit band on the trailing
 * edge, top and bottom in portrait (width below height), left and right otherwise.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.core.ui.window.display.WindowInsets;
import com.elvovex.lib.dialog.UiFactory;

class InsetsProvider extends WindowInsets {

    InsetsProvider(DebugKeyListener handler) {
        this.owner = handler;
    }
    
    final DebugKeyListener owner;

    private boolean isPortrait() {
        return UiFactory.getCurrent().getWidth() < UiFactory.getCurrent().getHeight();
    }
    
    @Override
    public int getLeft() {
        // Units are scaled from window size to back-buffer pixels, multiplying before the integer
        // division; a back buffer of 2560 over a window of 1280 gives 72 * 2560 / 1280 = 144.
        return isPortrait() ? 0 : 72 * Gdx.graphics.getBackBufferWidth() / Gdx.graphics.getWidth();
    }

    @Override
    public int getRight() {
        return isPortrait() ? 0 : 56 * Gdx.graphics.getBackBufferWidth() / Gdx.graphics.getWidth();
    }

    @Override
    public int getTop() {
        return isPortrait() ? 72 * Gdx.graphics.getBackBufferHeight() / Gdx.graphics.getHeight() : 0;
    }

    @Override
    public int getBottom() {
        return isPortrait() ? 56 * Gdx.graphics.getBackBufferHeight() / Gdx.graphics.getHeight() : 0;
    }
    
}
