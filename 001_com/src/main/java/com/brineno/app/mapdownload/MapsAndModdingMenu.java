/*
 * Maps & Modding screen: two slot entries lead to the download and modding screens. Its scene
 * offers free and featured map buttons, optional purchase and avatar panels, and official maps in
 * the footer. The two buttons each switch to a DownloadMenu with their own bundle filter, through
 * FreeMapsListener and FeaturedMapsListener. Because accepts builds the scene, the availability
 * checks run each time it is built.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gear.ware.bundle.action.WareDownloadPage;
import com.elvovex.lib.gear.ware.bundle.action.MapScreenBase;
import com.elvovex.lib.gear.ware.bundle.action.MapMode;
import com.elvovex.lib.gear.ware.bundle.action.BundleFilter;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.store.ui.panel.AvatarGeneratorPanel;
import com.elvovex.lib.gear.store.ui.panel.PurchaseList;

public final class MapsAndModdingMenu extends SlotScreen {

    public MapsAndModdingMenu(SlotScreen parent) {
        super("MapsAndModding[i18n]: Maps & Modding", parent);

        // Download takes SLOT_16 and Modding SLOT_17; the colour ints match those the home menu
        // gives Single Player and Maps & Modding.
        addItem(new MapsDownloadItem(this, "Download[i18n]: Download", -986896, SLOT_16));
        addItem(new ModdingItem(this, "Modding[i18n]: Modding", -11776, SLOT_17));
    }

    @Override
    public boolean accepts(Context scene) {
        // free map...
        MenuButton freeButton = new MenuButton(MenuButtonStyle.PLAY).setAction(new FreeMapsListener(this));
        // featured add
        MenuButton featuredButton = new MenuButton(MenuButtonStyle.PLAY).setAction(new FeaturedMapsListener(this));
        scene.add(new TextValue(Messages.translate("MiscellaneousMaps[i18n]: Miscellaneous Maps")));
        // One column holds two rows, separated by a horizontal Slider3; each row has a label cell
        // on the left and its play button in a framed, centred 72 by 50 grid.
        scene.add(UiFactory.newSpannedColumn("...", UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleLeft(UiFactory.newSplitWith(new TextValue(Messages.translate("FREEMaps[i18n]: FREE Maps") + ": "), 10)), UiFactory.newFrame(UiFactory.newCellMiddleCenter(UiFactory.newGrid(freeButton, 72, 50)), 536870912)), new Slider3(Orientation.HORIZONTAL), UiFactory.newSpannedRow("-.", UiFactory.newCellMiddleLeft(UiFactory.newSplitWith(new TextValue(Messages.translate("Featured[i18n]: Featured") + ": "), 10)), UiFactory.newFrame(UiFactory.newCellMiddleCenter(UiFactory.newGrid(featuredButton, 72, 50)), 536870912))));
        // The purchase section is added only when PurchaseList reports itself available for the
        // current settings.
        if (PurchaseList.isAvailable(BrineNoApp.getSettings())) {
            scene.add(new TextValue(Messages.translate("ExistingPurchases[i18n]: Existing Purchases")));
            scene.add(new PurchaseList(BrineNoApp.getSettings()));
        }
        // The avatar generator is shown only while the user is logged in; checked again each time
        // the scene is built.
        if (AvatarGeneratorPanel.isAvailable(BrineNoApp.getSettings())) {
        	scene.add(new TextValue(Messages.translate("AvatarGenerator[i18n]: Avatar Generator")));
            scene.add(AvatarGeneratorPanel.create(BrineNoApp.getSettings(), new AvatarGeneratorListener(this)));
        }
        scene.addFooter(new TextValue(Messages.translate("OfficialMaps[i18n]: Official Maps")));
        // The footer lists official maps: FORMAL mode with the NORMAL filter, whereas DownloadMenu
        // passes no mode and its own filter.
        scene.addFooter(new WareDownloadPage((MapScreenBase) Environment.DEFAULT.resolve(MapScreenBase.FACTORY), BrineNoApp.getSettings(), MapMode.FORMAL, BundleFilter.NORMAL));

        return true;
    }

}
