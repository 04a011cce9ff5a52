/*
 * Layout hosting the board controller and side panel; its first update starts the game load, later
 * updates keep layout and board options in step. The loading and ready flags are shared with
 * ChessGamesListCallback and read and written under lock.
 */
package com.elvovex.lib.gear.chess;


import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class ChessBoardPanel
extends WeightedLinearLayout {
    boolean loading;
    boolean ready;
    final Object lock;
    final ChessGameView game;

    ChessBoardPanel(ChessGameView chessGameView, WeightedSpec handle, Orientation orientation, int n) {
        super(handle, orientation, n);
        this.loading = false;
        this.ready = false;
        this.lock = new Object();
        this.game = chessGameView;
    }

    @Override
    public void update(Clock gameClock) {
        boolean bl;
        Object object = this.lock;
        synchronized (object) {
            bl = this.ready;
        }
        // Once ready, wider than tall gives a horizontal row, otherwise (square included) a
        // vertical one; the panel's promotion and flip options are then pushed to the controller
        // on each tick.
        if (bl) {
            if (this.getWidth() > this.getHeight()) {
                this.setOrientation(Orientation.HORIZONTAL);
            } else {
                this.setOrientation(Orientation.VERTICAL);
            }
            this.game.chessController.setState(this.game.panel.getPromotion());
            this.game.chessController.setShowHints(this.game.panel.isFlipBoard());
        } else {
            Object object2 = this.lock;
            synchronized (object2) {
                bl = this.loading;
            }
            // loading stays true until showGame clears it, so only one ChessLoadTask is scheduled
            // per load.
            if (!bl) {
                object2 = this.lock;
                synchronized (object2) {
                    this.loading = true;
                }
                BootController.systemInfo.schedule(new ChessLoadTask(this));
            }
        }
        super.update(gameClock);
    }
}
