package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.ware.tutorial.view.TutorialWindow;

/** The home screen with the main menu items. */
public final class HomeMenu extends SlotScreen {

	/**
	 * Home slots 2 to 6 hold single player, multiplayer, maps, settings and guide.
	 */
	public HomeMenu() {
		super("Home[i18n]: Home");
		addItem(new HotseatItem(this, "SinglePlayer[i18n]: Single Player", -986896, SLOT_2, true));
		addItem(new MultiplayerItem(this, "Multiplayer[i18n]: Multiplayer", -986896, SLOT_3, true));
		addItem(new MapsAndModdingItem(this, "MapsAndModding[i18n]: Maps & Modding", -11776, SLOT_4));
		addItem(new SettingsItem(this, "Settings[i18n]: Settings", -16728090, SLOT_5));
        addItem(new GuideItem(this, "Guide[i18n]: Guide", -16728090, SLOT_6));
	}

	@Override
	public boolean accepts(Context scene) {
		return false;
	}

	/**
	 * Every time the home screen becomes visible, the tutorial opens again until the intro is
	 * marked as seen.
	 */
	@Override
    public void onVisibilityChanged(boolean visible) {
        // has user seen intro yet? (every tutorial done or skipped by its Ignore button)
        if (visible && !BrineNoApp.getSettings().getCallback().isAllTutorialsDone()) {
            // open tutorial modal
            TutorialWindow.open(new HomeLoginCallback(this), BrineNoApp.getSettings());
        }
    }

}
