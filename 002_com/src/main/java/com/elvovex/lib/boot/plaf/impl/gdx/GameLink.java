/*
 * Game subclass that only keeps a reference to its owning PlatformLibGDX.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

class GameLink extends com.elvovex.lib.boot.core.app.game.Game {
    final PlatformLibGDX game;

    GameLink(PlatformLibGDX game) {
        this.game = game;
    }
}
