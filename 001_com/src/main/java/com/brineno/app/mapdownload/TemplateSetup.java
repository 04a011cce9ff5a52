package com.brineno.app.mapdownload;

import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.template.GameTemplate;

/** Shows the game setup for a game template in its own menu. */
public final class TemplateSetup {

    /**
     * Opens the setup screen for the given template in a separate menu; a finished setup closes
     * that menu and starts the template.
     */
    public static void show(GameTemplate gameTemplate) {
        Button menu = new Button(Messages.translate("TemplateSetup[i18n]: Template Setup"), null, null);
        Context scene = new Context(16);
        // The listener must get the same menu that is shown below, since it closes that menu once
        // the game is created.
        // A template is set up locally, without a game room (as the single player new game menu).
        setup(scene, (GameManager)null, new TemplateSetupListener(menu, gameTemplate));
        menu.setLabel(UiFactory.newFilled(UiFactory.newCappedWidth(scene, 700)));
        UiFactory.getCurrent().draw(menu);
    }

    /**
     * Shared with NewGameMenu, so the same screen reports to whichever listener the caller passes
     * in.
     */
    public static void setup(Context scene, GameManager gameManager, MapLoadListener listener) {
        MapDownloadBuilder.buildScreen(scene, new MenuListener(listener, gameManager, scene));
    }

}
