/*
 * Wraps a chess game view in a delegating view and offers a launch entry that draws a button
 * opening it. The view comes from the default resolver under ChessGameViewBase.FACTORY unless one
 * is passed in, and getContext hands back that same view.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.buttons.Button;

public class ChessApp
extends DelegatingView {
    public ChessApp() {
        this((ChessGameViewBase)DEFAULT.resolve(ChessGameViewBase.FACTORY));
    }

    public ChessApp(ChessGameViewBase view) {
        super(view);
    }

    public ChessGameViewBase getGameView() {
        return (ChessGameViewBase)super.getContext();
    }

    public static void launch() {
        Button button = new Button(Messages.translate("Chess[i18n]: Chess"), UiFactory.newBoxed(new ChessApp(), 10, 460), new ChessDifficultyAction());
        UiFactory.getCurrent().draw(button);
    }

    @Override
    public ViewHost getContext() {
        return this.getGameView();
    }
}
