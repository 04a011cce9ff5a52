package com.elvovex.lib.gear.chess;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.boot.core.Platform;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.app.ShutdownHook;

/**
 * Loads the chess graphics and, on shutdown, releases the loaded panel.
 */
public final class ChessAppModule
implements ShutdownHook {
    ScaleSettings panel;

    ChessAppModule() {
    }

    public static void show(Callback callback) {
        // Looks up the graphics under the "xui_option/" folder.
        showAt(callback, Platform.listenerFacade.getPath("xui_option/"));
    }

    public static void showAt(Callback callback, Path path) {
        // Counts the request so the root loader can track this load until ChessLoader finishes.
        RootLoader root = RootLoader.create();
        ResultHolder image = Platform.contentLoader.loadText(root.getCallback(), path.getChild("gfx_game_chess.png"));
        root.add(new ChessLoader(callback, image));
    }

    @Override
    public void run() {
        // Null check and reset make a repeated shutdown call harmless.
        if (this.panel != null) {
            this.panel.release();
            this.panel = null;
        }
    }
}
