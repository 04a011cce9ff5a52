/*
 * Holds the main menu's images. load resolves seven image files, queues each on the content loader
 * with a tracker from the ChainLoader, and sets a MenuScreenTask as the chain's next step. That
 * task builds a MenuScreen from the results and registers it under TYPE, after which callers read
 * the images through the getters. update disposes or releases each held resource and nulls its
 * field, so afterwards the getters for those fields return null.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.background.BackgroundImage;
import com.elvovex.lib.loader.ChainLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gear.app.RefreshKey;

@Deprecated
public final class MenuScreen implements Refreshable {
	
	/**
	 * The key under which MenuScreenTask registers the loaded screen, and under which it can be
	 * looked up again.
	 */
	public static final RefreshKey TYPE = new RefreshKey();
	
	public RefreshKey getType() {
		return TYPE;
	}
	
	/**
	 * Loads this menu screen into memory.
	 */
	public static void load(final ChainLoader context) {
		// load images...
		SettableHolder logo = new SettableHolder();
		// The logo is resolved with true as the second argument, unlike the other menu images
		// here.
		BootController.contentLoader.loadImage(context.createTracker(logo), BootController.listenerFacade.resolve("scn_menu_fg_logo.png", true), ScaleSettings.DEFAULT, null, true);
		SettableHolder headBackground = new SettableHolder();
		BootController.contentLoader.loadImage(context.createTracker(headBackground), BootController.listenerFacade.resolve("scn_menu_bg_head.png", false), ScaleSettings.DEFAULT, null, true);
		SettableHolder mainBackground = new SettableHolder();
		BootController.contentLoader.loadImage(context.createTracker(mainBackground), BootController.listenerFacade.resolve("scn_menu_bg_main.png", false), ScaleSettings.DEFAULT, null, true);
		SettableHolder knob = new SettableHolder();
		BootController.contentLoader.loadImage(context.createTracker(knob), BootController.listenerFacade.resolve("scn_menu_fg_knob.png", false), ScaleSettings.DEFAULT, null, true);
		SettableHolder knobIcon = new SettableHolder();
		BootController.contentLoader.loadImage(context.createTracker(knobIcon), BootController.listenerFacade.resolve("scn_menu_fg_knob_icon.png", false), ScaleSettings.DEFAULT, null, true);
		SettableHolder dial = new SettableHolder();
		BootController.contentLoader.loadImage(context.createTracker(dial), BootController.listenerFacade.resolve("scn_menu_fg_dial.png", false), ScaleSettings.DEFAULT, null, true);
		SettableHolder dialIcon = new SettableHolder();
		BootController.contentLoader.loadImage(context.createTracker(dialIcon), BootController.listenerFacade.resolve("scn_menu_fg_dial_icon.png", false), ScaleSettings.DEFAULT, null, true);

		// MenuScreenTask's constructor takes the holders by position, so swapping two arguments
		// would swap the images.
		context.setNext(new MenuScreenTask(logo, headBackground, mainBackground, knob, knobIcon, dial, dialIcon));
	}
	
	// screen
	
	BackgroundImage background;
	/**
	 * The task sets this to a BackgroundImage over an empty surface, unlike background, which uses
	 * the menu background file.
	 */
	BackgroundImage backgroundWidget;
	ScaleSettings logo;
	ScaleSettings headBackground;
	ScaleSettings mainBackground;
	ScaleSettings knob;
	ScaleSettings knobIcon;
	/**
	 * Tiles cut from knobIcon, one for each full 48-pixel column, so the length is knobIcon's
	 * width divided by 48.
	 */
	Surface[] knobTiles;
	ScaleSettings dial;
	ScaleSettings dialIcon;
	/**
	 * Built in the same way as knobTiles, but from dialIcon.
	 */
	Surface[] dialTiles;
	
	MenuScreen() {
		// created by the loading task
	}
	
	public BackgroundImage getBackground() {
		return background;
	}
	
	public BackgroundImage getBackgroundWidget() {
		return backgroundWidget;
	}
	
	public ScaleSettings getLogo() {
		return logo;
	}

	public ScaleSettings getHeadBackground() {
		return headBackground;
	}

	public ScaleSettings getMainBackground() {
		return mainBackground;
	}

	public ScaleSettings getKnob() {
		return knob;
	}

	/**
	 * The index must be from 0 to the tile count minus 1, or the array access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Surface getKnobTile(int index) {
		return knobTiles[index];
	}

	public ScaleSettings getDial() {
		return dial;
	}

	public Surface getDialTile(int index) {
		return dialTiles[index];
	}

	/**
	 * Each field is null-checked, then disposed or released, then nulled, so a second call does
	 * nothing. The tile arrays are left as they are.
	 */
	@Override
	public void update() {
		if (background != null) {
			background.dispose();
			background = null;
		}
		if (backgroundWidget != null) {
			backgroundWidget.dispose();
			backgroundWidget = null;
		}
		if (logo != null) {
			logo.release();
			logo = null;
		}
		if (headBackground != null) {
			headBackground.release();
			headBackground = null;
		}
		if (mainBackground != null) {
			mainBackground.release();
			mainBackground = null;
		}
		if (knob != null) {
			knob.release();
			knob = null;
		}
		if (knobIcon != null) {
			knobIcon.release();
			knobIcon = null;
		}
		if (dial != null) {
			dial.release();
			dial = null;
		}
		if (dialIcon != null) {
			dialIcon.release();
			dialIcon = null;
		}
	}

}
