/*
 * Completion callback for the chess image load, forwarding progress and failure to the caller's
 * callback. On success it wraps the image in a shutdown module so it is released at shutdown,
 * registers the game, board and settings factories on Environment.DEFAULT, and only then reports
 * success with the view holder, so views resolved after that callback find their factories.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.app.ShutdownHookRegistry;

class ChessLoader
extends ThreadSafeVoidCallback {
    final Callback callback;
    final ResultHolder image;

    ChessLoader(Callback cb, ResultHolder object) {
        this.callback = cb;
        this.image = object;
    }

    @Override
    public void onUpdate(float f) {
        this.callback.update(f);
    }

    @Override
    public void onSucceed() {
        ChessAppModule module = new ChessAppModule();
        module.panel = (ScaleSettings)this.image.value;
        ShutdownHookRegistry.register(module);
        ViewHolder holder = new ViewHolder((ScaleSettings)this.image.value);
        Environment.DEFAULT.register(new ChessGameFactory(this));
        Environment.DEFAULT.register(new ChessBoardFactory(this, holder));
        Environment.DEFAULT.register(new ChessNewViewFactory(this));
        this.callback.succeed(holder);
    }

    @Override
    public void onFail(Exception exception) {
        this.callback.fail(exception);
    }
}
