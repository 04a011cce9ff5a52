package com.brineno.app.mapdownload;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.gui.scene.dialog.Menu;
import com.elvovex.lib.core.gui.scene.item.container.Scene;
import com.elvovex.lib.core.gui.scene.item.container.SceneWidget;
import com.elvovex.lib.core.gui.scene.item.container.Size;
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
        Menu menu = new Menu(Messages.translate("TemplateSetup[i18n]: Template Setup"));
        Scene scene = new Scene(16, new Size(700));
        // The listener must get the same menu that is shown below, since it closes that menu once
        // the game is created.
        setup(scene, GameManager.getInstance(), new TemplateSetupListener(menu, gameTemplate));
        menu.setContent(Components.createFill(new SceneWidget(scene)));
        Components.getContext().show(menu);
    }

    /**
     * Shared with NewGameMenu, so the same screen reports to whichever listener the caller passes
     * in.
     */
    public static void setup(Scene scene, GameManager gameManager, MapLoadListener listener) {
        MapDownloadBuilder.buildScreen(scene, new MenuListener(listener, gameManager, scene));
    }

}
