/*
 * A view provider that shows game information in a dialog. show builds one with the default
 * information view, resolves the given game into it and draws it with the current UI factory.
 * getPainter and getContent both return the wrapped GameInformationBase.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.game.GameManager;

public class GameDialog extends ViewProvider {

    @SuppressWarnings("unchecked")
    public GameDialog(){
        // Resolves the default information view by its factory key.
        this((GameInformationBase) DelegatingView.DEFAULT.resolve(GameInformationBase.FACTORY));
    }

    public GameDialog(GameInformationBase gameInformationBase) {
        super(gameInformationBase);
    }

    public static void show(GameManager game) {
        GameDialog dialog = new GameDialog();
        dialog.setGame(game);
        UiFactory.getCurrent().draw(dialog);
    }

    public GameInformationBase getContent() {
        return (GameInformationBase) super.getPainter();
    }

    public void setGame(GameManager game) {
        getContent().resolve(game);
    }

    @Override
    public Painter getPainter() {
        return getContent();
    }
}
