/*
 * Adapts the engine's GameListener callbacks to the platform by forwarding preloader creation,
 * preloader readiness and the before-render and after-render hooks unchanged to the owning
 * PlatformLibGDX, and returning its preloader as is.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.core.app.game.Preloader;
import com.elvovex.lib.boot.bitmap.Bitmap;

class GameDelegate extends com.elvovex.lib.boot.core.app.game.GameListener {
    final PlatformLibGDX game;

    GameDelegate(PlatformLibGDX game) {
        this.game = game;
    }

    @Override
    public Preloader createPreloader(Bitmap[] bitmaps, int[] values, int first, int second) {
        return this.game.createPreloader(bitmaps, values, first, second);
    }

    @Override
    public void onPreloaderReady(Preloader preloader) {
        this.game.onPreloaderReady(preloader);
    }

    @Override
    public void onBeforeRender() {
        this.game.onBeforeRender();
    }

    @Override
    public void onAfterRender() {
        this.game.onAfterRender();
    }
}
