/*
 * Modding screen: one slot entry opens the map editor, and its scene stacks translation tools, a
 * chess menu button, a game list, an optional promo deal panel and the installed bundle list.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.app.info.SoftwareHolder;
import com.elvovex.lib.gamelist.view.GameListView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.chess.ChessMenu;
import com.elvovex.lib.gear.store.ui.panel.PromoDealPanel;
import com.elvovex.lib.gear.ware.map.dialog.BundleList;
import com.elvovex.lib.gear.ware.translation.panel.TranslationPanel;

public final class ModdingMenu extends SlotScreen {

    /**
     * Builds its own back chain, Home then Maps & Modding, for callers that open this screen
     * without a parent.
     */
    public ModdingMenu() {
        this(new MapsAndModdingMenu(new HomeMenu()));
    }

    public ModdingMenu(SlotScreen parent) {
        super("Modding[i18n]: Modding", parent);

        addItem(new MapEditorItem(this, "MapEditor[i18n]: Editor", -11776, SLOT_18));
    }

    @Override
    public boolean accepts(Context scene) {
    	scene.add(new TextValue(Messages.translate("Translation[i18n]: Translation")));
        scene.add(new TranslationPanel(BrineNoApp.getSettings()));
    	scene.add(new TextValue(Messages.translate("Miscellaneous[i18n]: Miscellaneous")));
    	scene.add(ChessMenu.createMenuButton());
    	scene.add(new GameListView(SoftwareHolder.get()));
    	// The promo section is added only when PromoDealPanel reports itself available for the
    	// current settings.
    	if (PromoDealPanel.isAvailable(BrineNoApp.getSettings())) {
        	scene.add(new TextValue(Messages.translate("PromoDeal[i18n]: Promo Deal")));
        	scene.add(new PromoDealPanel(BrineNoApp.getSettings()));
    	}
        // The heading goes to the footer, while the bundle list goes into the main scene with the
        // true flag, as other screens pass for their main panel.
        scene.addFooter(new TextValue(Messages.translate("InstalledBundles[i18n]: Installed Bundles")));
        scene.add(new BundleList(BrineNoApp.getSettings()), true);

        return true;
    }

}
