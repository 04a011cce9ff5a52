/*
 * The default game information view: a titled button whose label is a scrolling, framed
 * GameDetailsPanel padded to 450 by 425. The whole component tree is built once in the
 * constructor. Painting only draws the button, and resolve passes the game on to the details
 * panel.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.game.GameManager;

public class GameInformationDialog extends GameInformationBase {

    private final Button button;
    private final GameDetailsPanel details;

    public GameInformationDialog() {
        this(Environment.DEFAULT);
    }

    public GameInformationDialog(ViewCache cache) {
        super(cache);
        // The details view comes from this painter's own resolve with the details key, so whatever
        // view is registered for that key is used rather than a fixed class.
        this.details = new GameDetailsPanel((GameDetailsBase) resolve(GameDetailsBase.FACTORY));

        this.button = new Button(getContext().getLayoutMetrics());
        button.setTitle(Messages.translate("GameInformation[i18n]: Game Information"));

        ScrollView scrollViewPlayerDetails = new ScrollView(getContext().getGestureDetector(),
                new FramedPanel(getContext().getColorScheme(),
                        details));
        Component padded = UiFactory.newWithPadding(scrollViewPlayerDetails, 450, 425);
        button.setLabel(padded);
    }

    @Override
    public void paint(Widget widget, int width, int height) {
        widget.draw(button);
    }

    @Override
    public void resolve(GameManager game) {
        details.setGame(game);
    }
}
