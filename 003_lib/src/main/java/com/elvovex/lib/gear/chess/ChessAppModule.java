/*
 * Starts loading the chess image and, when done, hands it to a ChessLoader that registers the
 * views; the module itself is the shutdown hook that releases that image. show looks in the
 * xui_option/ directory, showAt in any given path.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.app.ShutdownHook;

public final class ChessAppModule
implements ShutdownHook {
    ScaleSettings panel;

    ChessAppModule() {
    }

    public static void show(Callback callback) {
        showAt(callback, BootController.listenerFacade.directory("xui_option/"));
    }

    public static void showAt(Callback callback, Path path) {
        RootLoader root = RootLoader.create();
        SettableHolder image = new SettableHolder();
        BootController.contentLoader.loadImage(root.createTracker(image), path.getChild("gfx_game_chess.png"), ScaleSettings.DEFAULT, null, true);
        root.attachDoneCallback(new ChessLoader(callback, image));
    }

    @Override
    public void run() {
        // The null check and reset make a second run, or a run before loading succeeded, do
        // nothing.
        if (this.panel != null) {
            this.panel.release();
            this.panel = null;
        }
    }
}
